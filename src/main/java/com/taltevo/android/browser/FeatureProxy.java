/*
 * Links one WebPage and its MyWebView to the hosting activity for features. Subclasses decide
 * where views go through getParent and how loading is shown. The ActivityProxy arrives later
 * through setActivityProxy, which also hands it to the RequestProxy; until then, the activity
 * operations log a warning and return. JS calls are forwarded to the WebPage by invokeDirect and
 * invokeIndirect.
 */
package com.taltevo.android.browser;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.browser.features.Bridge;
import com.taltevo.android.developer.ELog;

/**
 * Feature工厂类抽象了对Native的操作，该类的实现可以定义在WebPage或者WebPageFactory。
 * <br>其中可以由subClass来实现基于某些特定的方式处理loadingBar的方式。请注意只能在一个地方实现该类，不能多处定义不同的实现，有可能产生未知的BUG。
 */
@SuppressWarnings("unused")
public abstract class FeatureProxy {

	public static final String TAG = "FeatureProxy";

	public enum ParentLayout {

		TOP, BOTTOM, LEFT, RIGHT, COVER,
	}

	public final WebPage	  webPage;
	public final MyWebView	  webView;
	public ActivityProxy	  activityProxy;
	public RequestProxy	  requesProxy;

	public FeatureProxy(WebPage webPage, MyWebView webView) {
		this.webPage = webPage;
		this.webView = webView;

		// The RequestProxy exists from construction, but it has no activity until setActivityProxy
		// is called.
		requesProxy = new RequestProxy();
	}

	public abstract void enableLoadingBar(boolean on);

	public abstract ViewGroup getParent(ParentLayout layout);

	public final void finish() {
		if (null == activityProxy) {
			// maybe there is an bug
			ELog.w(TAG, "try to call finish, but ActivityProxy is null!");
			return;
		}

		// The call is posted through the web view, so finishing runs on the view's thread
		// whichever thread calls this.
		getWebView().post(new Runnable() {

			@Override
			public void run() {
				activityProxy.finish();
			}
		});
	}

	public ActivityProxy getActivityProxy() {
		return activityProxy;
	}

	public Bridge getBridge() {
		return webPage.getBridge();
	}

	public Context getContext() {
		return ((null == activityProxy) ? null : activityProxy.getContext());
	}

	public WebPage getWebPage() {
		return webPage;
	}

	public MyWebView getWebView() {
		return webView;
	}

	public View inflateView(int resource, ParentLayout layout) {
		ViewGroup parent = getParent(layout);
		if (null == parent) {
			// maybe there is an error
			ELog.w(TAG, "try to call inflateView, but Parent is null!");
			return null;
		}
		// With attachToRoot false, the parent only supplies layout params, so callers must add the
		// returned view themselves; null comes back when the subclass gives no parent for that
		// layout.
		return LayoutInflater.from(webView.getContext()).inflate(resource, parent, false);
	}

	public Object invokeDirect(String featureName, String method, int args, String params) {
		return webPage.invokeDirect(featureName, method, args, params);
	}

	public void invokeIndirect(String featureName, String method, JsContext ctx) {
		webPage.invokeIndirect(featureName, method, ctx);
	}

	public void removeView(View view, ParentLayout layout) {
		ViewGroup parent = getParent(layout);
		// Does nothing when the subclass gives no parent for that layout.
		if (null == parent) {
			return;
		}
		parent.removeView(view);
	}

	public void setActivityProxy(ActivityProxy activityProxy) {
		this.activityProxy = activityProxy;
		this.requesProxy.setActivityProxy(activityProxy);
	}

	public final void setDataForResult(final int retCode, final Intent data) {
		if (null == activityProxy) {
			// maybe there is an bug
			ELog.w(TAG, "try to call setDataForResult, but ActivityProxy is null!");
			return;
		}
		activityProxy.setDataForResult(retCode, data);
	}

	public final void startActivity(Intent intent) {
		if (null == activityProxy) {
			// maybe there is an bug
			ELog.w(TAG, "try to call startActivity, but ActivityProxy is null!");
			return;
		}

		// Plain launches also go through the RequestProxy rather than straight to the
		// ActivityProxy.
		this.requesProxy.startActivity(intent);
	}

	public final void startActivityForResult(final Feature feature, final int requestCode, final Intent intent) {
		if (null == activityProxy) {
			// maybe there is an bug
			ELog.w(TAG, "try to call startActivityForResult, but ActivityProxy is null!");
			return;
		}

		// The result is read inside the posted runnable on the web view's thread, which passes the
		// original request code and the result's code and data to the feature's onActivityResult.
		final RequestProxy.RequestResult result = this.requesProxy.startActivityForResult(intent);
		getWebView().post(new Runnable() {

			@Override
			public void run() {
				feature.onActivityResult(requestCode, result.getResultCode(), result.getResultData());
			}
		});
	}
}

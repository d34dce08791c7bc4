/*
 * Hosts a MyWebView inside an activity and lets page code reach the activity only through the
 * ActivityProxy handed to that view. onCreate adds the view to the layout container. onPostCreate
 * then asks Controller for a WebPage bound to the view, and init() loads the page described by the
 * launching intent's JSON content. onResume and onPause switch isActive, toggle the 0x40000000
 * flag on every still-running job recorded in subThread, and register or drop the network
 * listener, which runs init() again on reconnect. finish cancels pending jobs, and onDestroy
 * detaches the view and recycles the page.
 */
package com.taltevo.android.browser;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.features.MenuFeature;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.Utils;

import java.util.Iterator;
import java.util.WeakHashMap;

public class EngineActivity extends BaseFragmentActivity {

	public static final String TAG = EngineActivity.class.getSimpleName();
	// debug status, true for debug on, false for debug off.
	public static final boolean SUPPORT_DEBUG_MENU = false;

	/**
	 * Intent extra keys: KEY_CONTENT holds the JSON string whose optional "url" field init()
	 * inspects and which loadPage receives whole, and KEY_START_MODE is the int start mode passed
	 * to loadPage.
	 */
	public static final String KEY_CONTENT			= "content";
	public static final String KEY_START_MODE		= "start_mode";
	public static final String KEY_FOR_RESULT       = "for_result";

	/**
	 * Request code for activities launched on behalf of page code; onActivityResult routes results
	 * with this code to the pending RequestResult.
	 */
	public static final int REQUEST_JS				= 0x02;

	public MyWebView mWebView;
	public WebPage webPage;
	public LinearLayout networkStateLayout;

	/**
	 * Jobs submitted through proxyJob, held as weak keys so a future nothing else references can
	 * drop out without explicit removal; the values are always null.
	 */
	public WeakHashMap<Future,Void> subThread = new WeakHashMap();
	public ThreadPool threadPool;
	/**
	 * True between onResume and onPause; proxyJob reads it to set the flag on newly submitted
	 * jobs.
	 */
	public boolean isActive;
	public ProgressDialog progressDialog;
	public MenuFeature menuFeature;
	/**
	 * Holds one pending request from activityProxy.startActivityForResult; a new request replaces
	 * it, and it is cleared once a result or a launch failure has been delivered.
	 */
	public RequestProxy.RequestResult RequestResult;
	public LinearLayout layout_2;

	/**
	 * Given to the web view in onPostCreate; page-side code reaches the thread pool, title, action
	 * bar, dialogs, menu and activity launches through these methods.
	 */
	public final ActivityProxy activityProxy = new ActivityProxy() {

		@Override
		public Context getContext() {
			return EngineActivity.this;
		}

		@Override
		public Activity getActivity() {
			return EngineActivity.this;
		}

		@Override
		public void onBackPressed() {

		}

		@Override
		public void finish() {
			EngineActivity.this.finish();
		}

		@Override
		public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean lowPriority, int flag) {
			// The pool is fetched lazily on first use. The flag is then forced to match isActive
			// at submission, e.g. flag 0x1 becomes 0x40000001 while resumed and stays 0x1 while
			// paused; onResume and onPause keep it in sync afterwards.
			if (null == threadPool) {
				threadPool = TaltevoApp.getThreadPool();
			}
			// set or clear the foreground flag depending on the activity state
			flag = isActive ? (flag | 0x40000000) : (flag & ~0x40000000);
			Future<T> future = threadPool.submit(job, listener, lowPriority, flag);

			// Only jobs submitted before finishing are tracked, so finish() can cancel them; a job
			// submitted later is still returned but is not recorded.
			if (!isFinishing()) {
				subThread.put(future, null);
			} else {
				ELog.w(TAG, "proxyJob, You'd better not use proxyJob when Activity.Finished");
			}
			return future;
		}

		@Override
		public void setTitle(final String title) {
			// The title must be set on the main thread, so calls from other threads are reposted
			// through runOnUiThread; showTitleBar does the same for the action bar.
			if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
				EngineActivity.this.setTitle(title);
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						EngineActivity.this.setTitle(title);
					}
				});
			}
		}

		@Override
		public void setDataForResult(int retCode, Intent data) {
			EngineActivity.this.setResult(retCode, data);
		}

		@Override
		public void showTitleBar(final boolean show) {
			if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
				if (show) {
					EngineActivity.this.getSupportActionBar().show();
				} else {
					EngineActivity.this.getSupportActionBar().hide();
				}
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (show) {
							EngineActivity.this.getSupportActionBar().show();
						} else {
							EngineActivity.this.getSupportActionBar().hide();
						}
					}
				});
			}
		}

		@Override
		public void startActivity(Intent intent) {
			EngineActivity.this.startActivity(intent);
		}

		@Override
		public void startActivityForResult(RequestProxy.RequestResult result) {
			// The request is stored before launching so onActivityResult can find it. If no
			// activity handles the intent, the request is completed at once with RESULT_CANCELED
			// and cleared, so the caller still gets an answer.
			EngineActivity.this.RequestResult = result;
			try {
				if (result != null) {
					EngineActivity.this.startActivityForResult(result.getIntent(), REQUEST_JS);
				}
			} catch (ActivityNotFoundException e1) {
				Toast.makeText(EngineActivity.this, "没有对应的应用，请求未能处理!", Toast.LENGTH_SHORT).show();
				// the result is lost(If i call a Activity that is not exist!)
				// when the request was over, i need to set resultData for RequestResult.
				EngineActivity.this.RequestResult.setResultData(Activity.RESULT_CANCELED, null);
				EngineActivity.this.RequestResult = null;
			}
		}

		@Override
		public void invalidateOptionsMenu(MenuFeature menuFeature) {
			EngineActivity.this.menuFeature = menuFeature;
			EngineActivity.this.invalidateOptionsMenu();
		}

		@Override
		public void showWaitingDialog(String content) {
			// One dialog is created lazily and reused; the user cannot cancel it, so it stays
			// until dismissWaitingDialog is called.
			if (null == progressDialog) {
				progressDialog = new ProgressDialog(EngineActivity.this);
			}
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
			progressDialog.setMessage(content);
			progressDialog.show();
		}

		@Override
		public void dismissWaitingDialog() {
			if (null != progressDialog) {
				progressDialog.dismiss();
			}
		}
	};

	@Override
	public void finish() {
		// Cancels every tracked job that is neither done nor cancelled before the activity
		// finishes.
		Iterator<Future> entries = subThread.keySet().iterator();
		while (entries.hasNext()) {
			Future entry = entries.next();
			if (!entry.isCancelled() && !entry.isDone()) {
				entry.cancel();
			}
		}

		super.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_JS:
			// The pending request gets the result and is then cleared, so a later result with the
			// same code and no request is ignored; other codes go to the superclass.
			if (null != RequestResult) {
				RequestResult.setResultData(resultCode, data);
				RequestResult = null;
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back steps through the web history first and leaves the activity only when there is
		// none.
		if (mWebView.canGoBack()) {
			mWebView.goBack();
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_engine);
		networkStateLayout = (LinearLayout) findViewById(R.id.layout_net_state);

		mWebView = new MyWebView(this);
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout_container);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layout.addView(mWebView, params);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (null != menuFeature) {
			menuFeature.createOptionsMenu(menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		// removeAllViews clears every child of the web view's container, not only the web view,
		// before the page is recycled and both references are dropped.
		ViewParent viewParent = mWebView.getParent();
		if (viewParent != null && viewParent instanceof ViewGroup) {
			((ViewGroup) viewParent).removeAllViews();
		}

		Controller.get(EngineActivity.this).recycle(webPage);
		webPage = null;
		mWebView = null;

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key while the web view has history, matching onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onOptionsItemMildSelected(MenuItem item) {
		// A MenuFeature set by page code gets the first chance at the item. Reload also clears
		// that MenuFeature and rebuilds the menu before reloading, then still falls through to the
		// superclass rather than returning true.
		if (null != menuFeature ? menuFeature.onOptionsItemSelected(item) : false) {
			return true;
		}

		final int itemId = item.getItemId();
		if (android.R.id.home == itemId) {
			finish();
			return true;
		} else if (itemId == R.id.reload) {
			menuFeature = null;
			invalidateOptionsMenu();
			webPage.reload();
		}
		return super.onOptionsItemMildSelected(item);
	}

	@Override
	public void onPause() {
		// isActive is cleared first so jobs submitted from here on get no flag, then the flag is
		// removed from every pending job.
		isActive = false;

		Iterator<Future> entries = subThread.keySet().iterator();
		while (entries.hasNext()) {
			Future entry = entries.next();
			if (!entry.isCancelled() && !entry.isDone()) {
				entry.removeFlag(0x40000000);
			}
		}

		webPage.onPause();
		super.onPause();
		TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// The page is created only after onCreate has built the web view, and it is initialised
		// and the proxy set before init() loads any content.
		webPage = Controller.get(EngineActivity.this).createPage();
		webPage.init(EngineActivity.this, mWebView);
		mWebView.setActivityProxy(activityProxy);

		init();
	}

	@Override
	public void onResume() {
		// Mirror of onPause: isActive is set and the flag is added back to every pending job.
		isActive = true;
		webPage.onResume();

		Iterator<Future> entries = subThread.keySet().iterator();
		while (entries.hasNext()) {
			Future entry = entries.next();
			if (!entry.isCancelled() && !entry.isDone()) {
				entry.addFlag(0x40000000);
			}
		}

		super.onResume();

		// The offline banner shows the connection state at resume time; later changes arrive
		// through mNetStateListener, which is added last here and removed in onPause.
		if(null != networkStateLayout) {
			if (!TaltevoApp.getNetHelper().isConnected()) {
				networkStateLayout.setVisibility(View.VISIBLE);
			} else {
				networkStateLayout.setVisibility(View.GONE);
			}
		}

		TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
	}

	private void init() {
		// Does nothing without extras. Content defaults to an empty string; if it is not valid
		// JSON, the JSONException is swallowed and nothing is loaded.
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			return;
		}

		String content = bundle.getString(KEY_CONTENT, "");
		try {
			// deal with hideNavigation
			JSONObject param = new JSONObject(content);
			String url = param.getString("url", null);
			// The "http" prefix test also matches https URLs.
			if (!Utils.isNullString(url)) {
				// if the url is a http:// or https://
				if (url.startsWith("http") || url.startsWith("https")) {
					Uri uri = Uri.parse(url);
					String host = uri.getHost();
					// if the uri is formatted with host
					if (host != null) {
						if (uri.getQueryParameter("hideNavigationBar") != null && uri.getQueryParameter("hideNavigationBar").equals("1")) {
							getSupportActionBar().hide();
						}
					}
				}
			}

			// The whole content string, not just the URL, goes to loadPage together with the start
			// mode, which defaults to 0 when absent.
			mWebView.loadPage(bundle.getInt(KEY_START_MODE), content);
		} catch (JSONException e) {
		}

	}

	@Deprecated
	public static void actionActivity(Context context, String url) {
		// Wraps the URL as {"url": url} with start mode 0, the same shape init() expects.
		JSONObject json = new JSONObject();
		json.put("url", url);

		Intent intent = new Intent(context, EngineActivity.class);
		intent.putExtra(KEY_START_MODE, 0);
		intent.putExtra(KEY_CONTENT, json.toString());
		context.startActivity(intent);
	}

	public NetHelper.NetStateListener mNetStateListener = new NetHelper.NetStateListener() {

		@Override
		public void onStateChange(boolean isConnected) {
			// On reconnect the banner is hidden and init() runs again, loading the launching
			// intent's content a second time.
			if(null == networkStateLayout)
				return;
			if(isConnected) {
				networkStateLayout.setVisibility(View.GONE);
				init();
			} else {
				networkStateLayout.setVisibility(View.VISIBLE);
			}
		}
	};
}

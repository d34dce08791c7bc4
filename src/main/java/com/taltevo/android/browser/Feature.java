/*
 * Base class for native objects whose annotated methods page JavaScript can call; each holds the
 * FeatureProxy it was built with and that proxy's web view. Lifecycle calls arrive through the
 * final pause, resume and recycle wrappers, which delegate to overridable hooks. Activity access,
 * job submission and activity launches all check valid() first, so after recycle() clears the
 * proxy they return null or do nothing.
 */
package com.taltevo.android.browser;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;

/**
 * JS回调的Native方法所属的类对象，原则上最好不要把Activity，Context等系统类对象以及其持有对象相互传递，否则容易内存泄露。
 * 该问题可通过Handler，或传递context的引用持有，来解决，或者使用FeatureProxy，或者Activity,Context在Feature的onResume时
 * 获取，在onPause的时候设置为null，使用线程必须是主进程。若有线程，必须在onDestroy、FragmentPagerAdapter等等生命周期中解决。
 * 添加或修改feature类，需要在FeatureConfig.java文件中中添加配置
 * 示例参考 {@link com.taltevo.android.browser.features.Common}
 */
public abstract class Feature {

    public MyWebView       webView;
    public FeatureProxy    proxy;

    /**
     * The web view is copied from the proxy here; FeatureInfo looks up exactly this one-argument
     * constructor taking a FeatureProxy.
     */
    public Feature(FeatureProxy proxy) {
        this.proxy = proxy;
        this.webView = proxy.getWebView();
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onRecycle() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public final Activity getActivity() {
        if (!valid()) {
            return null;
        }
        return proxy.getActivityProxy().getActivity();
    }

    /**
     * Same as {@link #getActivity()}.
     */
    public final Activity getContext() {
        return getActivity();
    }

    public final FeatureProxy getProxy() {
        return proxy;
    }

    public final MyWebView getWebView() {
        return webView;
    }

    public final void pause() {
        onPause();
    }

    public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener, boolean lowPriority, int flag) {
        if (!valid()) {
            return null;
        }
        return proxy.getActivityProxy().proxyJob(job, listener, lowPriority, flag);
    }

    /**
     * The hook runs before the references are cleared, so onRecycle can still use the proxy and
     * web view.
     */
    public final void recycle() {
        onRecycle();
        proxy = null;
        webView = null;
    }

    public final void resume() {
        onResume();
    }

    public final void startActivity(Intent intent) {
        if (!valid()) {
            return;
        }
        proxy.startActivity(intent);
    }

    public final void startActivityForResult(final int requestCode, final Intent intent) {
        if (!valid()) {
            return;
        }

        // The proxy is captured before the thread starts, so a later recycle() cannot null it out
        // under the thread. The launch runs off the caller's thread, and the result comes back to
        // onActivityResult through a post to the web view.
        final FeatureProxy featureProxy = proxy;
        new Thread(new Runnable() {
            @Override
            public void run() {
                featureProxy.startActivityForResult(Feature.this, requestCode, intent);
            }
        }).start();
    }

    /**
     * Valid only while both the proxy and its ActivityProxy are set.
     */
    public boolean valid() {
        return !(this.proxy == null || this.proxy.getActivityProxy()  == null);
    }
}

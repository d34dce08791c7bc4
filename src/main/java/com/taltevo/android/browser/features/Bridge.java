/*
 * Receives JS calls on the web view's bridge thread and routes them into the WebPage. Direct calls
 * return a value: they either run on the calling thread, or are posted to the main thread while
 * the bridge thread waits for the result. The typed getters then fold that Object into a primitive
 * or a string. Indirect calls return nothing and answer later through their JsContext.
 */
package com.taltevo.android.browser.features;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.browser.WebPage;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The object pages reach as {@code taltevoAndroidBridge} ({@link MyWebView#JS_NAMESPACE}). The JS
 * that {@code FeatureInfo} writes calls the getters here; each hands the call to the page's
 * features through {@link WebPage}.
 */
public class Bridge {

    private final WebPage webPage;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Bridge(WebPage webPage) {
        this.webPage = webPage;
    }

    @JavascriptInterface
    public void getVoidDirect(boolean runOnUIThread, String featureName, String method, int args, String params) {
        direct(runOnUIThread, featureName, method, args, params);
    }

    @JavascriptInterface
    public long getLongDirect(boolean runOnUIThread, String featureName, String method, int args, String params) {
        Object result = direct(runOnUIThread, featureName, method, args, params);
        // Any Number is narrowed or widened here; a feature returning "7" or null gives 0.
        return result instanceof Number ? ((Number) result).longValue() : 0L;
    }

    @JavascriptInterface
    public double getDoubleDirect(boolean runOnUIThread, String featureName, String method, int args, String params) {
        Object result = direct(runOnUIThread, featureName, method, args, params);
        return result instanceof Number ? ((Number) result).doubleValue() : 0D;
    }

    @JavascriptInterface
    public boolean getBooleanDirect(boolean runOnUIThread, String featureName, String method, int args, String params) {
        Object result = direct(runOnUIThread, featureName, method, args, params);
        // Only a Boolean true gives true; null and every other type give false.
        return result instanceof Boolean && (Boolean) result;
    }

    @JavascriptInterface
    public String getStringDirect(boolean runOnUIThread, String featureName, String method, int args, String params) {
        Object result = direct(runOnUIThread, featureName, method, args, params);
        // A null result stays null, and Boolean true becomes "true".
        return result == null ? null : String.valueOf(result);
    }

    @JavascriptInterface
    public void indirect(boolean runOnUIThread, final String featureName, final String method, String proxyJson) {
        // Built on the bridge thread before any posting, so the posted task works on this same
        // context.
        final JsContext ctx = new JsContext(webPage.getWebView(), proxyJson);
        if (runOnUIThread) {
            // Not awaited: the bridge returns at once.
            mainHandler.post(() -> webPage.invokeIndirect(featureName, method, ctx));
        } else {
            webPage.invokeIndirect(featureName, method, ctx);
        }
    }

    private Object direct(boolean runOnUIThread, final String featureName, final String method, final int args, final String params) {
        // When the call is already on the main thread it runs inline, since posting to that thread
        // and then waiting on it would never finish.
        if (!runOnUIThread || Looper.myLooper() == Looper.getMainLooper()) {
            return webPage.invokeDirect(featureName, method, args, params);
        }
        FutureTask<Object> task = new FutureTask<>(new Callable<Object>() {
            @Override
            public Object call() {
                return webPage.invokeDirect(featureName, method, args, params);
            }
        });
        mainHandler.post(task);
        try {
            // Blocks until the main thread has run the task; an interrupt or an exception thrown
            // by the task gives null.
            return task.get();
        } catch (Exception e) {
            return null;
        }
    }
}

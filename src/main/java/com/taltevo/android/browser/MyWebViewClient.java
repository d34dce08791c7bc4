/*
 * The host sets webResourceSession and clearHistory, and WebView reads them in its callbacks.
 * clearHistory is a one-shot flag used up by the next finished page. Every load callback ends in
 * an EventBus post, and onPageFinished first injects the bridge script so that listeners run after
 * it has been sent.
 */
package com.taltevo.android.browser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltevo.android.browser.cache.webresource.WebResourceSession;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.events.webview.PageFinishedEvent;
import com.taltevo.android.events.webview.PageStartedEvent;
import com.taltevo.android.events.webview.ReceivedErrorEvent;
import com.taltevo.android.events.webview.VisitedHistoryUpdateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Reports a page's loading to the host screens through EventBus, injects the JS bridge when a
 * page has loaded, sends links of other schemes ({@code zl://}, tel:, …) to {@link UrlHandler} and
 * serves cached resources from the page's {@link WebResourceSession}.
 */
public class MyWebViewClient extends WebViewClient {

    public final Activity activity;
    public WebResourceSession webResourceSession;
    /**
     * One-shot flag: set it before loading a page whose back history should be dropped;
     * onPageFinished clears the history and resets the flag.
     */
    public boolean clearHistory;

    public MyWebViewClient(Activity activity) {
        this.activity = activity;
    }

    public void setWebResourceSession(WebResourceSession webResourceSession) {
        this.webResourceSession = webResourceSession;
    }

    public void setClearHistory(boolean clearHistory) {
        this.clearHistory = clearHistory;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        // Schemes are compared without regard to case, and false lets WebView load the URL itself.
        // A URL without a scheme gives null here and is redirected.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme)
                || "about".equalsIgnoreCase(scheme) || "javascript".equalsIgnoreCase(scheme)) {
            return false;
        }
        // Returning true tells WebView not to load the URL; for example, tel:123 goes to
        // UrlHandler and the current page stays.
        UrlHandler.redirect(activity, url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        EventBus.getDefault().post(new PageStartedEvent(view, url));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (clearHistory) {
            // The flag is reset first, so only the first finished load after setClearHistory(true)
            // drops the history.
            clearHistory = false;
            view.clearHistory();
        }
        // The scripts are injected again on every finished load because a new document starts
        // without the earlier page's JS; plain WebViews get no scripts.
        if (view instanceof MyWebView) {
            ((MyWebView) view).executeJS(FeatureConfig.getInjects(view.getContext()));
        }
        // Posted after the injection, so listeners hear about the page only once its bridge script
        // has been sent.
        EventBus.getDefault().post(new PageFinishedEvent(view, url));
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        EventBus.getDefault().post(new VisitedHistoryUpdateEvent(view, url));
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        EventBus.getDefault().post(new ReceivedErrorEvent(view, errorCode, description, failingUrl));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The field is read once into a local so it cannot change between the null check and the
        // call; WebView calls this method off the UI thread.
        WebResourceSession session = webResourceSession;
        // Only GET requests are served from the session. Other methods, and misses, fall through
        // to super, which lets WebView load them normally.
        if (session != null && "GET".equalsIgnoreCase(request.getMethod())) {
            WebResourceResponse response = session.requestResource(request.getUrl().toString());
            if (response != null) {
                return response;
            }
        }
        return super.shouldInterceptRequest(view, request);
    }
}

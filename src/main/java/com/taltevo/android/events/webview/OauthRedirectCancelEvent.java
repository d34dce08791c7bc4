/*
 * Carries the web view whose redirected sign-in was cancelled, so subscribers act on that view
 * only.
 */
package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * Posted when the user cancels the sign-in a page redirected to.
 */
public class OauthRedirectCancelEvent {

    public final WebView webView;

    public OauthRedirectCancelEvent(WebView webView) {
        this.webView = webView;
    }
}

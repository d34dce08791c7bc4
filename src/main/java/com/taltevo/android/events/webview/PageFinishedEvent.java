/*
 * Pairs the web view with the URL it finished loading, so subscribers can ignore events from other
 * views.
 */
package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * Posted when a web view has finished loading a page.
 */
public class PageFinishedEvent {

    public final WebView webView;
    public final String url;

    public PageFinishedEvent(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }
}

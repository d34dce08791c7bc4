/*
 * Pairs the web view with the URL it began loading, so subscribers can filter events by view.
 */
package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * Posted when a web view starts loading a page.
 */
public class PageStartedEvent {

    public final WebView webView;
    public final String startUrl;

    public PageStartedEvent(WebView webView, String startUrl) {
        this.webView = webView;
        this.startUrl = startUrl;
    }
}

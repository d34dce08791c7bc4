/*
 * Pairs a web view with the URL tied to its history change, so subscribers can match the event to
 * the view concerned.
 */
package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * Posted when a web view's back history changes.
 */
public class VisitedHistoryUpdateEvent {

    public final WebView webView;
    public final String url;

    public VisitedHistoryUpdateEvent(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }
}

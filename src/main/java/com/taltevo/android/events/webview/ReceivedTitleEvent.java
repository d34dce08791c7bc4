/*
 * Pairs a web view with the title of its page, so subscribers can update the matching screen.
 */
package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * Posted when a web view's page title is known.
 */
public class ReceivedTitleEvent {

    public final WebView webView;
    public final String title;

    public ReceivedTitleEvent(WebView webView, String title) {
        this.webView = webView;
        this.title = title;
    }
}

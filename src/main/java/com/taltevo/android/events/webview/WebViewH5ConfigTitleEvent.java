/*
 * Pairs a web view with the title its page asked for, so subscribers can set it on the matching
 * screen's bar.
 */
package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * Posted when a page sets its own navigation bar title.
 */
public class WebViewH5ConfigTitleEvent {

    public final WebView webView;
    public final String title;

    public WebViewH5ConfigTitleEvent(WebView webView, String title) {
        this.webView = webView;
        this.title = title;
    }
}

/*
 * Pairs a web view with its current progress percentage, from 0 to 100, so subscribers can match
 * the event to their own view.
 */
package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * Posted when a web view's loading progress (0 to 100) changes.
 */
public class ProgressChangedEvent {

    public final WebView webView;
    public final int progress;

    public ProgressChangedEvent(WebView webView, int progress) {
        this.webView = webView;
        this.progress = progress;
    }
}

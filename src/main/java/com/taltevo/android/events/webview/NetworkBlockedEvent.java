/*
 * Carries only the web view that lost its connection, so subscribers can tell which page it is.
 */
package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * Posted when a web view cannot reach the network.
 */
public class NetworkBlockedEvent {

    public final WebView webView;

    public NetworkBlockedEvent(WebView webView) {
        this.webView = webView;
    }
}

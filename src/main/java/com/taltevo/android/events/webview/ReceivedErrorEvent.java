/*
 * An immutable record of one load failure: the web view, the error code and description it
 * reported, and the URL that failed.
 */
package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * Posted when a web view fails to load a URL.
 */
public class ReceivedErrorEvent {

    public final WebView webView;
    public final int errorCode;
    public final String errorDesc;
    public final String errorUrl;

    public ReceivedErrorEvent(WebView webView, int errorCode, String errorDesc, String errorUrl) {
        this.webView = webView;
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.errorUrl = errorUrl;
    }
}

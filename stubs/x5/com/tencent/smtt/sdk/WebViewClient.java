// Stand-in for the X5 browser engine's WebViewClient (Tencent tbssdk, not on Maven Central): the
// page events a com.tencent.smtt.sdk.WebView hands on from the platform web view.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}

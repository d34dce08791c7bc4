/*
 * Removes three named JavaScript bridges from one web view only, so it must be called on every web
 * view instance that should lack them.
 */
package com.taltevo.android.utils;

import android.webkit.WebView;

/**
 * Web view hardening.
 */
public class WebViewUtils {

    /**
     * Removes the JS interfaces the platform adds on its own, which pages could misuse.
     */
    public static void removeJavascriptInterface(WebView webView) {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }
}

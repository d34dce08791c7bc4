package com.taltevo.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.browser.features.Bridge;
import com.taltevo.android.browser.ui.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's web view as the "browser/i" route opens it: WebViewActivity loads the URL into its
 * MyWebView, and the JS bridge the page reaches as taltevoAndroidBridge answers direct and
 * callback calls.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    public static final String URL = "http://127.0.0.1:1/page.html";

    @Rule
    public ScreenRule server = new ScreenRule();

    private MyWebView open() {
        WebViewActivity activity = (WebViewActivity) server.open("zl://browser/i?url=" + Uri.encode(URL));
        return activity.mWebViewFragment.getWebView();
    }

    @Test
    public void loadsTheUrl() {
        MyWebView webView = open();
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void bridgeAnswersCalls() {
        MyWebView webView = open();
        Bridge bridge = (Bridge) shadowOf(webView).getJavascriptInterface(MyWebView.JS_NAMESPACE);
        assertNotNull(bridge);

        String features = bridge.getStringDirect(false, "android.common", "getFeatureList", 0, "{}");
        assertTrue(features, features.contains("android.api.webview"));
        String device = bridge.getStringDirect(false, "android.api.device", "getDeviceInfo", 0, "{}");
        assertTrue(device, device.contains("android"));

        bridge.indirect(false, "android.api.webview", "interceptBackPressed", "{\"callbackId\":\"cb1\",\"params\":\"{}\"}");
        assertTrue(webView.isOnBackPressedInterceptSupport());
    }
}

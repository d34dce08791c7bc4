/*
 * Keeps disclaimer acceptance in a private SharedPreferences file keyed by host, so accepting once
 * covers every page on that host. A URL without a host is never accepted and cannot be recorded.
 */
package com.taltevo.android.browser.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.CookieManager;

import com.taltevo.android.core.app.ModuleApplication;

/**
 * Web view helpers: which sites' disclaimer the user has accepted (kept per host), and clearing
 * the web view's cookies on sign-out.
 */
public class WebUtils {

    private static final String PREFS = "browser_disclaimer";

    public static boolean isDisclaimerAccepted(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && prefs().getBoolean(host, false);
    }

    public static void setDisclaimerAccepted(String url) {
        String host = Uri.parse(url).getHost();
        if (host != null) {
            prefs().edit().putBoolean(host, true).apply();
        }
    }

    public static void clearCookies(Context context) {
        // Removes every cookie with no completion callback; flush then writes the cookie store to
        // disk so the removal persists.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    private static SharedPreferences prefs() {
        return ModuleApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

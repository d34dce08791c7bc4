/*
 * Compares hosts only, ignoring case, scheme, port and path, so any page on a matching host counts
 * as official.
 */
package com.taltevo.android.utils;

import android.net.Uri;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.StaticUtils;

/**
 * Tells the app's own sites from third-party ones: a page on the server's host or on the cached
 * business entry's host is official and needs no disclaimer.
 */
public class WhiteListUtils {

    public static boolean isOfficial(String url) {
        String host = Uri.parse(url).getHost();
        // A URL without a host, such as a relative path, is never official, and a null host from
        // either reference never matches because equalsIgnoreCase returns false for null.
        if (host == null) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse(StaticUtils.getServerBase()).getHost())
                || host.equalsIgnoreCase(Uri.parse(LocalPreferences.getString(ModuleApplication.getContext(), "key_biz_entry_cache", "")).getHost());
    }
}

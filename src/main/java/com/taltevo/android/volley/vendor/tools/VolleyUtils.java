package com.taltevo.android.volley.vendor.tools;

import android.net.Uri;
import android.text.TextUtils;

import com.taltevo.android.volley.VolleyTrigger;

/**
 * URL checks of the network layer.
 */
public class VolleyUtils {

    /** True when the URL points at the app's own server (the host of the server base). */
    public static boolean isTaltevoUrl(String url) {
        String serverBase = VolleyTrigger.getServerBase();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(serverBase)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(serverBase).getHost());
    }
}

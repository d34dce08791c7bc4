/*
 * Appends one encoded query pair to a URL string; a null URL gives null.
 */
package com.taltevo.android.vendor.modual.associationindex.adapter;

import android.net.Uri;

/**
 * Helpers for the URLs of web pages opened from the app.
 */
public class WebUrlUtils {

    /**
     * The url with key=value (value URL-encoded) added to its query.
     */
    public static String addParameter(String url, String key, String value) {
        if (url == null) {
            return null;
        }
        String pair = Uri.encode(key) + "=" + Uri.encode(value == null ? "" : value);
        // No '?' adds one, a trailing '?' or '&' adds nothing, and otherwise '&' is added. For
        // example, "a?x=1" with k and v gives "a?x=1&k=v", and a null value gives "k=".
        return url + (url.contains("?") ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?") + pair;
    }
}

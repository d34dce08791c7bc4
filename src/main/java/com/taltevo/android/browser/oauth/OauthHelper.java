/*
 * Removes every "#sign_suffix" from the URL, then appends each map entry as an encoded query
 * parameter after any existing ones, in the map's iteration order. For example,
 * "p?x=1#sign_suffix" with {sig: v} becomes "p?x=1&sig=v"; an empty or null map returns just the
 * stripped URL.
 */
package com.taltevo.android.browser.oauth;

import android.net.Uri;

import java.util.Map;

/**
 * Signs a URL for a business page: drops the sign fragment and appends the signature parameters.
 */
public class OauthHelper {

    public static String sign(String url, Map<String, String> parameters) {
        if (url == null) {
            return null;
        }
        String target = url.replace("#" + Oauth.SIGN_SUFFIX.getFragment(), "");
        if (parameters == null || parameters.isEmpty()) {
            return target;
        }
        Uri.Builder builder = Uri.parse(target).buildUpon();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}

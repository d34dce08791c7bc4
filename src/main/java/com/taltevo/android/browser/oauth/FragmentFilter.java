/*
 * Returns everything after the first '#': "a#b#c" gives "b#c", while "a#" or a null URL gives an
 * empty string.
 */
package com.taltevo.android.browser.oauth;

/**
 * Reads the fragment (the part after '#') of a URL.
 */
public class FragmentFilter {

    /** @return the fragment, or "" when the URL has none */
    public static String parse(String url) {
        if (url == null) {
            return "";
        }
        int index = url.indexOf('#');
        return index < 0 ? "" : url.substring(index + 1);
    }
}

/*
 * Checks text against the platform's web address pattern.
 */
package com.taltevo.android.oa.base.utils;

import android.util.Patterns;

/**
 * Text patterns.
 */
public class RegexUtils {

    /** Whether the text is a web address. */
    public static boolean isURL(CharSequence input) {
        // matches requires the whole text to match.
        return input != null && Patterns.WEB_URL.matcher(input).matches();
    }
}

/*
 * Null-safe emptiness check that the logger uses for messages and for json and xml input.
 */
package com.taltevo.android.core.log;

/**
 * Text helpers of the logger.
 */
public final class Utils {

    private Utils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}

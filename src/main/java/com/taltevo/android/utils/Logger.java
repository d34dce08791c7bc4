/*
 * Thin static wrappers that pass a tag and message straight to the Android log at info and error
 * level.
 */
package com.taltevo.android.utils;

import android.util.Log;

/**
 * Tagged log lines of the network layer, written to the Android log.
 */
public class Logger {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

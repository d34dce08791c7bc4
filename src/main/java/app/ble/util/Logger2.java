/*
 * Thin wrappers over android.util.Log; log and info both write at info level, and debug passes msg
 * through String.valueOf, so a null message prints as "null".
 */
package app.ble.util;

import android.util.Log;

/**
 * Log output of the BLE lock library, under one tag unless a tag is given.
 */
public class Logger2 {

    public static final String TAG = "BleLock";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    /**
     * Unlike the other methods, this one logs under the caller's tag instead of TAG.
     */
    public static void logWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }
}

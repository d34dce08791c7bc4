/*
 * Gates every android.util.Log call behind isLoggable. The check runs on every call, so a changed
 * system property or config takes effect at once. Messages pass through String.valueOf, so a null
 * msg is logged as "null".
 */
package com.taltevo.android.developer;

import android.util.Log;

import com.taltevo.android.core.app.ModuleApplication;

/**
 * App log: writes to logcat when logging is on (debug builds, or the system property
 * taltevo.log=true). Network logging additionally needs taltevo.log.network=true.
 */
public class ELog {

    public static boolean isLoggable() {
        // Boolean.getBoolean reads a Java system property and is true only when it equals "true",
        // ignoring case.
        if (Boolean.getBoolean("taltevo.log")) {
            return true;
        }
        // Returns false until ModuleApplication.onCreate has stored the config.
        return ModuleApplication.mBaseConfig != null && ModuleApplication.mBaseConfig.isDebug();
    }

    public static boolean isNetworkLoggable() {
        return Boolean.getBoolean("taltevo.log.network");
    }

    public static void v(String tag, String msg) {
        if (isLoggable()) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isLoggable()) Log.d(tag, String.valueOf(msg));
    }

    /**
     * Logs at the given android.util.Log priority.
     */
    public static void d(int priority, String tag, String msg) {
        // priority is a Log constant such as Log.INFO; e(int, ...) below behaves the same way.
        if (isLoggable()) Log.println(priority, tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isLoggable()) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isLoggable()) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isLoggable()) Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs at the given android.util.Log priority.
     */
    public static void e(int priority, String tag, String msg) {
        if (isLoggable()) Log.println(priority, tag, String.valueOf(msg));
    }

    /**
     * Logs a launchpad icon/card load problem, with its cause when there is one.
     */
    public static void logForIconLoad(String tag, String msg, Throwable tr) {
        // Logged at warn level with the throwable's stack trace appended; tr may be null.
        if (isLoggable()) Log.w(tag, String.valueOf(msg), tr);
    }
}

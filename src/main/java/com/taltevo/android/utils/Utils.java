/*
 * Null-tolerant helpers for blank text, closing resources and progress-dialog messages.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.content.res.Resources;

import java.io.Closeable;

/**
 * Small helpers used everywhere.
 */
public class Utils {

    /**
     * True for null, "" and text that is only whitespace or the word "null".
     */
    public static boolean isNullString(CharSequence s) {
        // Trimmed and case-insensitive: " NULL " counts as empty, but "nullable" does not.
        return s == null || s.toString().trim().length() == 0 || "null".equalsIgnoreCase(s.toString().trim());
    }

    /**
     * Closes a cursor, stream or other closeable, ignoring null and errors on close.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Errors from close are swallowed, so a failed final flush of a stream goes unnoticed.
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * The progress-dialog text for a string resource; a value that is no string resource gives
     * the default "loading" text.
     */
    public static String getProgressDialogMsg(Context context, int strRes) {
        try {
            return context.getString(strRes);
        } catch (Resources.NotFoundException e) {
            return context.getString(com.taltevo.android.R.string.core_loading);
        }
    }
}

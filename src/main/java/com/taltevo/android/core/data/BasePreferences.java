/*
 * Reads ints from the private preferences file and returns defValue when the key is absent.
 */
package com.taltevo.android.core.data;

import android.content.Context;

/**
 * Values the base module keeps between runs, in its own preferences file.
 */
public class BasePreferences {

    public static final String PREF_NAME = "base_preferences";

    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }
}

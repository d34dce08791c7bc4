/*
 * Static wrapper around one private shared-preferences file. init must run before any other
 * method, or sPrefs is null and every call throws. Only strings can be written here, while ints
 * and booleans are only read.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small app-wide key/value store kept in shared preferences.
 */
public class Stash {

    public static final String PREF_NAME = "stash";

    private static SharedPreferences sPrefs;

    public static void init(Context context) {
        sPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        // apply() writes to disk in the background, but the new value is readable at once.
        sPrefs.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return sPrefs.getString(key, defaultValue);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return sPrefs.getInt(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sPrefs.getBoolean(key, defaultValue);
    }
}

/*
 * Tells whether the phone runs MIUI: the maker must be Xiaomi and a MIUI version property must be
 * set.
 */
package com.taltevo.android.utils;

import android.os.Build;

/**
 * Which vendor ROM the phone runs.
 */
public class OSUtils {

    public static boolean isMIUI() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && !android.text.TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is hidden from apps, so it is reached by reflection; any failure
            // reads as no property.
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}

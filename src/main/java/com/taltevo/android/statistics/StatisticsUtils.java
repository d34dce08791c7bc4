package com.taltevo.android.statistics;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.core.app.ModuleApplication;

/**
 * Local usage counters, kept in shared preferences (PREF_NAME): one count per event key.
 */
public class StatisticsUtils {

    public static final String PREF_NAME = "statistics";
    public static final String EVENT_NAVIGATION_CLICK = "navigation_click:";
    public static final String EVENT_APP_START = "app_start";

    public static synchronized void logEvent(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        sp.edit().putInt(key, sp.getInt(key, 0) + 1).apply();
    }

    /**
     * Counts a click on a navigation-bar item, by its label.
     */
    public static void logNavigationClick(String name) {
        Context context = ModuleApplication.getContext();
        if (context != null) {
            logEvent(context, EVENT_NAVIGATION_CLICK + name);
        }
    }
}

package com.taltevo.android.sdk.gater;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gathers what the signed-in user does (counts per event and target) in its own preferences file;
 * on sign-out (exit) the user's gathered counts are dropped.
 */
public class ZlGatherSDK {

    public static final String PREF_NAME = "zl_gather";

    public static synchronized void track(Context context, String event, String target) {
        if (context == null) {
            return;
        }
        String key = target == null ? event : event + ":" + target;
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        sp.edit().putInt(key, sp.getInt(key, 0) + 1).apply();
    }

    public static synchronized void exit(Context context) {
        if (context != null) {
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
}

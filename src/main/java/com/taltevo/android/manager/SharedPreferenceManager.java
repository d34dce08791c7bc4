/*
 * Reads and writes one private preferences file named by FILE_NAME. Every method opens that file
 * through prefs. Writes use apply, which saves them in the background, and a read right after a
 * write already sees the new value.
 */
package com.taltevo.android.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's app settings: message sound and vibration, whether the guide was shown, and plain
 * stored strings.
 */
public class SharedPreferenceManager {

    /**
     * Changing this file name or any key below leaves settings saved earlier unread.
     */
    public static final String FILE_NAME = "shared_settings";
    public static final String KEY_NOTIFICATION_VOICE = "notification_voice";
    public static final String KEY_NOTIFICATION_VIBRATION = "notification_vibration";
    public static final String KEY_GUIDE = "guide_shown";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getNotificationVoice(Context context) {
        // Sound and vibration both default to on until the user saves a choice.
        return prefs(context).getBoolean(KEY_NOTIFICATION_VOICE, true);
    }

    public static void saveNotificationVoice(Context context, boolean on) {
        prefs(context).edit().putBoolean(KEY_NOTIFICATION_VOICE, on).apply();
    }

    public static boolean getNotificationVibraton(Context context) {
        return prefs(context).getBoolean(KEY_NOTIFICATION_VIBRATION, true);
    }

    public static void saveNotificationVibration(Context context, boolean on) {
        prefs(context).edit().putBoolean(KEY_NOTIFICATION_VIBRATION, on).apply();
    }

    /**
     * True once the guide has been shown.
     */
    public static boolean getGuideConfig(Context context) {
        // False until saveGuideConfig(true) has been called.
        return prefs(context).getBoolean(KEY_GUIDE, false);
    }

    public static void saveGuideConfig(Context context, boolean shown) {
        prefs(context).edit().putBoolean(KEY_GUIDE, shown).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        // Reads any string key from the same file and returns defaultValue when the key is absent.
        return prefs(context).getString(key, defaultValue);
    }
}

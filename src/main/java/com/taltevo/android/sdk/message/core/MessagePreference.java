/*
 * Stores the push access points in a private SharedPreferences file as one newline-joined string.
 * It splits that string back into a list on read.
 */
package com.taltevo.android.sdk.message.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stored settings of the message channel: the push access points the server handed out.
 */
public class MessagePreference {

    public static final String FILE_NAME = "shared_message";
    public static final String KEY_ACCESS_POINTS = "pref_key_access_points";
    /**
     * Entries are joined with a newline, so an entry that itself holds a newline comes back as two
     * entries.
     */
    private static final String SEPARATOR = "\n";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null list clears them.
     */
    public static void saveAccessPoints(Context context, List<String> accessPoints) {
        // An empty list is treated like null: the key is removed and not stored as an empty
        // string.
        if (accessPoints == null || accessPoints.isEmpty()) {
            prefs(context).edit().remove(KEY_ACCESS_POINTS).apply();
        } else {
            // apply() writes to disk in the background; a getAccessPoints right after already sees
            // the new value in memory.
            prefs(context).edit().putString(KEY_ACCESS_POINTS, TextUtils.join(SEPARATOR, accessPoints)).apply();
        }
    }

    public static List<String> getAccessPoints(Context context) {
        String s = prefs(context).getString(KEY_ACCESS_POINTS, null);
        // Returns an empty list, never null, when nothing is stored.
        if (TextUtils.isEmpty(s)) {
            return new ArrayList<>();
        }
        // Returns a new ArrayList the caller may change. split drops trailing empty strings, so a
        // stored value never ends in empty entries.
        return new ArrayList<>(Arrays.asList(s.split(SEPARATOR)));
    }
}

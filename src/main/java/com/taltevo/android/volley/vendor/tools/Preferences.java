/*
 * Keeps the network layer's sign-in state in one private SharedPreferences file. logonSuccess
 * writes the token, content server and access-point list together, and offLine removes only the
 * token. getToken and getPrefix read values back, and saveString, saveLong and getLong handle any
 * other key. Every method except getPref returns a default or does nothing on a null Context;
 * nothing here writes PREF_KEY_PREFIX except a saveString call with that key.
 */
package com.taltevo.android.volley.vendor.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * The network layer's own preference store: the sign-in token, the content server, the access
 * points and the api prefix the requests are sent with.
 */
public class Preferences {

    /**
     * File name of the store; changing it points every read at a new, empty file, so a saved token
     * would no longer be found.
     */
    public static final String SANDBOX = "volley_prefs";
    public static final String PREF_KEY_TOKEN = "pref_key_token";
    public static final String PREF_KEY_CONTENT_SERVER = "pref_key_content_server";
    public static final String PREF_KEY_ACCESS_POINTS = "pref_key_access_points";
    public static final String PREF_KEY_PREFIX = "pref_key_prefix";

    public static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        if (context == null) {
            // Same empty string as the missing-key default, so a caller cannot tell a null context
            // from a signed-out user.
            return "";
        }
        return getPref(context).getString(PREF_KEY_TOKEN, "");
    }

    public static String getPrefix(Context context) {
        if (context == null) {
            return "";
        }
        return getPref(context).getString(PREF_KEY_PREFIX, "");
    }

    /** Keeps the signed-in token, content server and access points for the requests. */
    public static void logonSuccess(Context context, String token, String contentServer, List<String> accessPoints) {
        if (context == null) {
            return;
        }
        // One editor carries all three keys so a single apply writes them together; apply writes
        // to disk in the background, but a getString right after already sees the new values.
        SharedPreferences.Editor editor = getPref(context).edit();
        editor.putString(PREF_KEY_TOKEN, token);
        editor.putString(PREF_KEY_CONTENT_SERVER, contentServer);
        // The list is kept as a JSON string made by GsonHelper, so a reader must parse it back
        // into a list.
        editor.putString(PREF_KEY_ACCESS_POINTS, GsonHelper.toJson(accessPoints));
        editor.apply();
    }

    /** Drops the signed-in token, so later requests go out without one. */
    public static void offLine(Context context) {
        if (context == null) {
            return;
        }
        // Only the token goes; content server and access points from the last sign-in stay stored.
        getPref(context).edit().remove(PREF_KEY_TOKEN).apply();
    }

    public static void saveString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getPref(context).edit().putString(key, value).apply();
    }

    public static void saveLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        getPref(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getPref(context).getLong(key, defaultValue);
    }
}

/*
 * Every accessor opens the same private preference file named smart_card, so a value written by
 * one caller is seen by all others. The setters use apply, which updates the in-memory copy at
 * once and writes to disk in the background.
 */
package com.taltevo.android.vendor.modual.card;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;

/**
 * The smart card settings kept in private shared preferences: the user configuration received
 * after start-up (JSON) and whether the card serves door access (on unless switched off) and
 * payment (off unless switched on).
 */
public class CardPreferences {

    public static final String NAME = "smart_card";
    public static final String KEY_USER_CONFIG = "user_config";
    public static final String KEY_SUPPORT_ACCESS = "support_access";
    public static final String KEY_SUPPORT_PAY = "support_pay";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static GetUserConfigAfterStartupResponse getUserConfig(Context context) {
        String json = prefs(context).getString(KEY_USER_CONFIG, null);
        // A missing or empty value means no configuration is stored yet. Unparseable JSON is
        // logged and treated the same way, so callers only need to handle null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonHelper.fromJson(json, GetUserConfigAfterStartupResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setUserConfig(Context context, GetUserConfigAfterStartupResponse config) {
        // Putting null removes the key, so getUserConfig returns null afterwards.
        prefs(context).edit().putString(KEY_USER_CONFIG, config == null ? null : GsonHelper.toJson(config)).apply();
    }

    public static boolean isSupportAccess(Context context) {
        // The defaults differ: access is true and pay is false until a setter has stored a value.
        return prefs(context).getBoolean(KEY_SUPPORT_ACCESS, true);
    }

    public static void setSupportAccess(Context context, boolean support) {
        prefs(context).edit().putBoolean(KEY_SUPPORT_ACCESS, support).apply();
    }

    public static boolean isSupportPay(Context context) {
        return prefs(context).getBoolean(KEY_SUPPORT_PAY, false);
    }

    public static void setSupportPay(Context context, boolean support) {
        prefs(context).edit().putBoolean(KEY_SUPPORT_PAY, support).apply();
    }
}

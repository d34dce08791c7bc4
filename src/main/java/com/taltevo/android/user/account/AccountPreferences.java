/*
 * Keeps strings in a private SharedPreferences file named by SANDBOX; getAccountConfig reads the
 * saved account config JSON back and parses it with GsonHelper into a
 * ListActivePersonalCenterSettingsResponse.
 */
package com.taltevo.android.user.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsResponse;

public class AccountPreferences {

    public static final String SANDBOX = "shared_account_prefs";

    public static final String KEY_ACCOUNT_CONFIG = "key_account_config";

    public static void saveAccountConfig(Context context, String accountConfig) {
        saveString(context, KEY_ACCOUNT_CONFIG, accountConfig);
    }

    public static ListActivePersonalCenterSettingsResponse getAccountConfig(Context context) {
        return GsonHelper.fromJson(getString(context, KEY_ACCOUNT_CONFIG, ""), ListActivePersonalCenterSettingsResponse.class);
    }

    /**
     * A null context makes the save a no-op; apply() writes in the background.
     */
    public static void saveString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * A null context returns "" and not defValue.
     */
    public static String getString(Context context, String key, String defValue) {
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

}

/*
 * Stores one string, the pay host, in a private shared-preferences file and reads it back. When
 * nothing is stored, or the stored text is empty, PayConstant.PAY_HOST is returned instead.
 */
package com.taltevo.android.pay;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Keeps the secure pay host the server names in its system info. Until one is saved, the default
 * PayConstant.PAY_HOST is used.
 */
public class PayCertificate {

    private static final String PREF_NAME = "pay_certificate";
    private static final String KEY_PAY_HOST = "pay_host";

    public static void savePayHost(Context context, String payHost) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a getPayHost right after already sees the new host.
        getPref(context).edit().putString(KEY_PAY_HOST, payHost).apply();
    }

    public static String getPayHost(Context context) {
        String payHost = getPref(context).getString(KEY_PAY_HOST, null);
        // Saving null or an empty host brings back the default on the next read.
        return TextUtils.isEmpty(payHost) ? PayConstant.PAY_HOST : payHost;
    }

    private static SharedPreferences getPref(Context context) {
        // Resolved through the application context, so any context passed in reaches the same
        // preferences file.
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}

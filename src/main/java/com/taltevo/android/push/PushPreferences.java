/*
 * Stores the push identity string in a private SharedPreferences file named "shared_push". The
 * file is opened from the module application context on first use and cached in a static field.
 * Before any save, reading the identity returns "".
 */
package com.taltevo.android.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.core.app.ModuleApplication;

public class PushPreferences {

    public static final String FILE_NAME = "shared_push";
    public static final String KEY_PUSH_IDENTIFY = "pref_key_push_identify";

    public static SharedPreferences mSharedPreferences;

    public static SharedPreferences getSharedPreferences() {
        // The null check and the assignment both run under the class lock, so at most one thread
        // opens the file.
        synchronized (PushPreferences.class) {

            if (mSharedPreferences == null) {

                synchronized (PushPreferences.class) {

                    Context context = ModuleApplication.getContext();
                    mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
                }
            }
        }
        return mSharedPreferences;
    }


    public static void savePushIdentify(String pushIdentify) {
        // apply() makes the new value visible to readers at once and writes it to disk in the
        // background.
        getSharedPreferences().edit().putString(KEY_PUSH_IDENTIFY, pushIdentify).apply();
    }

    public static String getPushIdentify() {
        return getSharedPreferences().getString(KEY_PUSH_IDENTIFY, "");
    }
}

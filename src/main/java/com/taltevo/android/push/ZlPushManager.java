/*
 * init gets the application context and returns quietly when there is none or no user is signed
 * in. Otherwise it starts PushService with the kick action type.
 */
package com.taltevo.android.push;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.preferences.LocalPreferences;

/**
 * Starts the app's own push channel (PushService) for a signed-in user.
 */
public class ZlPushManager {

    public static void init() {
        Context context = ModuleApplication.getContext();
        // Without a signed-in user nothing starts, so calling init before login does nothing.
        if (context == null || !LocalPreferences.isLoggedIn(context)) {
            return;
        }
        Intent intent = new Intent(context, PushService.class);
        intent.putExtra(PushService.ACTION_TYPE, PushService.ActionType.kick);
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            // Background start not allowed (API 26+); the next app start brings it up.
            e.printStackTrace();
        }
    }
}

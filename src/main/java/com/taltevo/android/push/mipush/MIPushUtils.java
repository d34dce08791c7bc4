/*
 * A single static helper that reaches the NotificationManager through the application context. It
 * does nothing when either the context or the manager is missing.
 */
package com.taltevo.android.push.mipush;

import android.app.NotificationManager;
import android.content.Context;

import com.taltevo.android.core.app.ModuleApplication;

/**
 * Helpers for the notifications that pushed messages leave in the status bar.
 */
public class MIPushUtils {

    /**
     * Takes the app's pushed-message notifications off the status bar (once the messages are seen).
     */
    public static void clearMiPushNotification() {
        Context context = ModuleApplication.getContext();
        if (context == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            // cancelAll removes every notification this app has posted, not only those left by
            // pushed messages.
            nm.cancelAll();
        }
    }
}

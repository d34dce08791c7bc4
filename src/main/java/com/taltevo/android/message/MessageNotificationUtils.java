/*
 * Reports whether the user allows this app's notifications. It asks NotificationManagerCompat
 * through the module application context, so no activity is needed.
 */
package com.taltevo.android.message;

import androidx.core.app.NotificationManagerCompat;

import com.taltevo.android.core.app.ModuleApplication;

/**
 * The system's notification settings for the app.
 */
public class MessageNotificationUtils {

    /** Whether the user lets the app post notifications. */
    public static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(ModuleApplication.getContext()).areNotificationsEnabled();
    }
}

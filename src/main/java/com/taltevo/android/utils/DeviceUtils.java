/*
 * Holds a helper that opens the phone dialler for a number.
 */
package com.taltevo.android.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone features.
 */
public class DeviceUtils {

    /**
     * Opens the dialler with the number filled in; nothing for an empty number.
     */
    public static void call(Context context, String phoneNumber) {
        if (Utils.isNullString(phoneNumber)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.trim()));
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // ACTION_DIAL only fills in the dialler; the user still places the call.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without an app that handles the intent, the error is printed and nothing else
            // happens.
            e.printStackTrace();
        }
    }
}

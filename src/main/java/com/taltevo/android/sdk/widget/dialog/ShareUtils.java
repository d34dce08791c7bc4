/*
 * A static entry point that turns route extras into a ShareDialog and shows it at once.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * The "share/default" route: opens the share sheet for a web link given as route parameters
 * (title, content, url, imageUrl). It needs an activity to show over; from elsewhere it does
 * nothing.
 */
public class ShareUtils {

    public static void action(Context context, Bundle extras) {
        if (!(context instanceof Activity) || extras == null) {
            return;
        }
        // The id comes from the title's hashCode, with a default when the title is absent, so the
        // same title always gives the same id. The channel is always null.
        new ShareDialog(context, extras.getString("title", "").hashCode(), null, extras.getString("title"),
                extras.getString("content"), extras.getString("url"), extras.getString("imageUrl"), true).show();
    }
}

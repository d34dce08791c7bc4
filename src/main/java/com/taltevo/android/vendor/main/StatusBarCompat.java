/*
 * Every method does nothing for a null activity or below the API level its window calls need:
 * Lollipop for the bar colour, Marshmallow for the icon colour. translucentStatusBar combines the
 * other steps, a transparent bar colour plus layout flags, then setStatusTextColor.
 */
package com.taltevo.android.vendor.main;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers: draw the content behind a transparent status bar, colour the bar, and
 * switch its icons between dark and light.
 */
public class StatusBarCompat {

    /**
     * Lets the content draw behind the status bar, which becomes transparent; with lightStatusBar
     * its icons turn dark for a light background.
     */
    public static void translucentStatusBar(Activity activity, boolean lightStatusBar) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag makes the system draw its own bar background and ignore
        // setStatusBarColor, so it is cleared before the window draws the bar itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Existing visibility flags are kept and the layout flags ORed in, so content lays out
        // under the bar while its insets stay stable.
        int flags = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(flags);
        setStatusTextColor(activity, lightStatusBar);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Dark status bar icons when dark is true (for a light background), light ones otherwise.
     */
    public static void setStatusTextColor(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Only the light-status-bar bit changes; e.g. dark=false clears it with a mask and leaves
        // every other bit as it was.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);
    }
}

/*
 * Reads the display's real size, system bars included, to tell tall screens apart and to detect a
 * navigation bar.
 */
package com.taltevo.android.oa.base.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Facts about the screen.
 */
public class ScreenUtils {

    /** Whether the screen is a tall "full screen" one (height at least 1.97 times the width). */
    public static boolean isAllScreenDevice(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        float shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        float longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        // Using the short and long sides makes the test work in either orientation: 1080 x 2340
        // gives about 2.17 and passes, 1080 x 1920 gives about 1.78 and fails.
        return shortSide > 0 && longSide / shortSide >= 1.97f;
    }

    /** Whether the navigation bar takes part of the screen (the usable height is less than the real one). */
    public static boolean isOpenNavigationBar(Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        // The bar takes height in portrait and may take width in landscape, so a smaller value in
        // either dimension counts.
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }
}

/*
 * Plays a one-shot vibration pattern through the system vibrator, and does nothing on devices
 * without one.
 */
package com.taltevo.android.oa.base.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * Vibrates the phone.
 */
public class OAVibratorUtils {

    /** Vibrates once in the given pattern (off and on times in milliseconds). */
    public static void vibrator(Context context, long[] pattern) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // Repeat index -1 plays the pattern once instead of looping.
            vibrator.vibrate(pattern, -1);
        }
    }
}

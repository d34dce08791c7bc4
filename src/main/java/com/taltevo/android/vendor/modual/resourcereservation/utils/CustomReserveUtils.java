/*
 * Keeps the booking list's last time filter in a private SharedPreferences file: the rental type
 * code and the start and end timestamps. Saving writes all three keys, and clearing empties the
 * whole file.
 */
package com.taltevo.android.vendor.modual.resourcereservation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.rest.rentalv2.RentalType;

/**
 * Keeps the time filter last chosen on the booking list (time unit, start and end), so the
 * booking page can start from it; cleared when a new list page opens.
 */
public class CustomReserveUtils {

    public static final String PREF_NAME = "custom_reserve_time_model";
    public static final String KEY_RENTAL_TYPE = "rental_type";
    public static final String KEY_START_TIME = "start_time";
    public static final String KEY_END_TIME = "end_time";

    /**
     * The start and end times are always written. The type key is removed on null, so no old type
     * code stays behind with the new times.
     */
    public static void saveTimeModel(Context context, RentalType rentalType, long startTime, long endTime) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        if (rentalType == null) {
            editor.remove(KEY_RENTAL_TYPE);
        } else {
            editor.putInt(KEY_RENTAL_TYPE, rentalType.getCode());
        }
        editor.putLong(KEY_START_TIME, startTime);
        editor.putLong(KEY_END_TIME, endTime);
        // apply writes to disk in the background. Readers in the same process see the new values
        // at once through the shared preferences object.
        editor.apply();
    }

    public static void cleanTimeModel(Context context) {
        // clear drops every key in this preferences file, not only the three named above.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}

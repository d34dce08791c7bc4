/*
 * Writes the punch status of one day and enterprise as a JSON row, keyed by year, month, day and
 * organizationId. update deletes any earlier row for that key before inserting, so at most one
 * status is kept per day and enterprise. WHERE selects by those four columns.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;

/**
 * The punch status of a day (table_oa_punch_day_status), one JSON row per day (month from 0, day
 * of month from 0) and enterprise.
 */
public class OAPunchDayStatusCache {

    /**
     * Selection arguments must follow the column order: year, month, day, then the enterprise id.
     */
    public static final String WHERE = "year = ? and month = ? and day = ? and organizationId = ?";

    public static synchronized void update(Context context, int year, int month, int day, GetPunchDayStatusResponse status, Long enterpriseId) {
        // The delete and the insert are separate provider calls; synchronized keeps two updates
        // from this class from interleaving.
        delete(context, year, month, day, enterpriseId);
        ContentValues values = new ContentValues();
        values.put("year", year);
        values.put("month", month);
        values.put("day", day);
        values.put("organizationId", enterpriseId);
        values.put("_json", GsonHelper.toJson(status));
        // The provider adds the signed-in account to the row, so a day is kept separately per
        // account as well.
        context.getContentResolver().insert(CacheUri.OA_PUNCH_DAY_STATUS, values);
    }

    public static void delete(Context context, int year, int month, int day, Long enterpriseId) {
        context.getContentResolver().delete(CacheUri.OA_PUNCH_DAY_STATUS, WHERE,
                new String[]{String.valueOf(year), String.valueOf(month), String.valueOf(day), String.valueOf(enterpriseId)});
    }
}

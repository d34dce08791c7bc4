/*
 * Stores punch statuses through the app's ContentResolver in CacheUri tables, one row per month or
 * per day. Each write replaces any row with the same key. An insert deletes the old row, writes
 * the Gson JSON of the data, and then posts an EventBus event so listeners can reload. A single
 * shared instance is used, and both insert methods are synchronized on it.
 */
package com.taltevo.android.oa.punch.utils;

import android.content.ContentValues;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.oa.punch.event.PunchDayStatusEvent;
import com.taltevo.android.oa.punch.event.PunchMonthStatusEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.MonthDayStatusDTO;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Keeps the punch month statuses (table_punch_month_status) and day statuses
 * (table_punch_day_status) as JSON rows, month from 0, and tells the punch log when they change.
 */
public class PunchCacheUtil {

    /**
     * Selection strings with ? placeholders; the values are passed separately, as strings, in the
     * same order.
     */
    private static final String WHERE_MONTH = "year = ? and month = ?";
    private static final String WHERE_DAY = "year = ? and month = ? and day = ?";

    private static PunchCacheUtil sInstance;

    /**
     * Created lazily on first use. The method is synchronized on the class so two threads cannot
     * create two instances.
     */
    public static synchronized PunchCacheUtil getInstance() {
        if (sInstance == null) {
            sInstance = new PunchCacheUtil();
        }
        return sInstance;
    }

    public synchronized void insertMonthStatusList(int year, int month, List<MonthDayStatusDTO> dayStatus) {
        // Deleting first keeps one row per year and month. Two calls for the same month leave only
        // the second list.
        deleteMonthStaus(year, month);
        ContentValues values = new ContentValues();
        values.put("year", year);
        values.put("month", month);
        values.put("json_status", GsonHelper.toJson(dayStatus));
        ModuleApplication.getContext().getContentResolver().insert(CacheUri.table("table_punch_month_status"), values);
        // Posted after the insert, so a subscriber that queries the table sees the new row.
        EventBus.getDefault().post(new PunchMonthStatusEvent());
    }

    /**
     * Can also be called on its own to drop a month. It is not synchronized and posts no event.
     */
    public void deleteMonthStaus(int year, int month) {
        ModuleApplication.getContext().getContentResolver().delete(CacheUri.table("table_punch_month_status"), WHERE_MONTH,
                new String[]{String.valueOf(year), String.valueOf(month)});
    }

    public synchronized void insertDayStatus(int year, int month, int day, GetPunchDayStatusResponse status) {
        // Uses the same delete-then-insert as the month table, here keyed by year, month and day.
        ModuleApplication.getContext().getContentResolver().delete(CacheUri.table("table_punch_day_status"), WHERE_DAY,
                new String[]{String.valueOf(year), String.valueOf(month), String.valueOf(day)});
        ContentValues values = new ContentValues();
        values.put("year", year);
        values.put("month", month);
        values.put("day", day);
        values.put("json_status", GsonHelper.toJson(status));
        ModuleApplication.getContext().getContentResolver().insert(CacheUri.table("table_punch_day_status"), values);
        EventBus.getDefault().post(new PunchDayStatusEvent());
    }
}

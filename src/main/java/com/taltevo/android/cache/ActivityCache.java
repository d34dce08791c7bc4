/*
 * Stores one activity list per api key through the cache content provider. Each update deletes
 * that key's rows and bulk-inserts the new list, with each activity's JSON plus its activity and
 * post ids as separate columns.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityDTO;

import java.util.List;

/**
 * The activity list rows (table_activity): one JSON row per activity under the api key of the
 * query it came from, read with CursorLoaders on CacheProvider.CacheUri.ACTIVITY.
 */
public class ActivityCache {

    public static final String TABLE_NAME = "table_activity";

    /**
     * These are the columns the list queries read, in this order.
     */
    public static final String[] PROJECTION = new String[]{"_id", "api_key", "json", "activity_id", "post_id"};

    /** Replaces the rows cached under apiKey with activities, keeping their order. */
    public static synchronized void update(Context context, String apiKey, List<ActivityDTO> activities) {
        if (context == null || activities == null) {
            return;
        }
        context.getContentResolver().delete(CacheUri.ACTIVITY, "api_key = ?", new String[]{String.valueOf(apiKey)});
        ContentValues[] rows = new ContentValues[activities.size()];
        for (int i = 0; i < activities.size(); i++) {
            ActivityDTO dto = activities.get(i);
            rows[i] = new ContentValues();
            rows[i].put("api_key", apiKey);
            rows[i].put("json", GsonHelper.toJson(dto));
            // A null entry still gets a row, with null id columns.
            rows[i].put("activity_id", dto == null ? null : dto.getActivityId());
            rows[i].put("post_id", dto == null ? null : dto.getPostId());
        }
        context.getContentResolver().bulkInsert(CacheUri.ACTIVITY, rows);
    }
}

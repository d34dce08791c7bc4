package com.taltevo.android.cache;

/**
 * The activity list rows (table_activity): one JSON row per activity under the api key of the
 * query it came from, read with CursorLoaders on CacheProvider.CacheUri.ACTIVITY.
 */
public class ActivityCache {

    public static final String TABLE_NAME = "table_activity";

    public static final String[] PROJECTION = new String[]{"_id", "api_key", "json", "activity_id", "post_id"};
}

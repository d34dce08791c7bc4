/*
 * Replaces and reads one key's filter items through the cache content provider. updateAll packs
 * the delete selection and the new rows into a single provider call named "function_cache". get
 * reads the rows back ordered by _id and parses each item's data JSON into the class the caller
 * names.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.modual.launchpad.view.FilterView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter items of the bulletin management screen, one row per item (its name, id and data
 * as JSON) under the api key of the request that listed them.
 */
public class BulletinFilterCache {

    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_JSON = "json";

    public static synchronized void updateAll(Context context, String apiKey, List<FilterView.FilterItem> items) {
        if (context == null) {
            return;
        }
        // This is the selection for the key's old rows; it goes to the provider together with the
        // new rows instead of being run here.
        String where = KEY_API_KEY + " = ?";
        String[] args = new String[]{String.valueOf(apiKey)};
        // A null list yields an empty rows array.
        ContentValues[] rows = new ContentValues[items == null ? 0 : items.size()];
        for (int i = 0; i < rows.length; i++) {
            FilterView.FilterItem item = items.get(i);
            rows[i] = new ContentValues();
            rows[i].put(KEY_API_KEY, apiKey);
            rows[i].put(KEY_ID, item.id);
            rows[i].put(KEY_NAME, item.name);
            // Only item.data is serialized; name and id are stored in their own columns.
            rows[i].put(KEY_JSON, GsonHelper.toJson(item.data));
        }
        context.getContentResolver().call(CacheUri.BULLETIN_FILTER_CACHE, "function_cache", null,
                CacheUtil.toBundle(CacheUri.BULLETIN_FILTER_CACHE, where, args, rows));
    }

    /** The cached items in their order, each item's data parsed as dataClass. */
    public static List<FilterView.FilterItem> get(Context context, String apiKey, Class<?> dataClass) {
        List<FilterView.FilterItem> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The projection order (name, id, json) matches the getString(0), getLong(1) and
            // getString(2) reads below.
            cursor = context.getContentResolver().query(CacheUri.BULLETIN_FILTER_CACHE, new String[]{KEY_NAME, KEY_ID, KEY_JSON},
                    KEY_API_KEY + " = ?", new String[]{String.valueOf(apiKey)}, "_id");
            while (cursor != null && cursor.moveToNext()) {
                list.add(new FilterView.FilterItem(cursor.getString(0), cursor.getLong(1),
                        (Object) GsonHelper.fromJson(cursor.getString(2), dataClass)));
            }
        } finally {
            // The cursor is closed even when reading throws; a null cursor ends the loop at once
            // and returns an empty list.
            Utils.close(cursor);
        }
        return list;
    }
}

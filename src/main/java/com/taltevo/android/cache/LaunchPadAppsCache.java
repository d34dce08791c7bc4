/*
 * Stores a card's app list as ordered JSON rows under a cache key. update deletes the key's rows
 * and bulk-inserts one row per app. get reads the json column back in _id order and parses each
 * app. build parses one app from a cursor opened with PROJECTION.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps of a launchpad card (table_launchpad_apps): one JSON row per app under the card's cache
 * key.
 */
public class LaunchPadAppsCache {

    public static final String KEY_CACHE_KEY = "cache_key";
    public static final String KEY_JSON = "json";

    public static final String[] PROJECTION = new String[]{"_id", KEY_CACHE_KEY, KEY_JSON};

    /**
     * This is json's position in PROJECTION. build depends on the cursor having that layout.
     */
    public static final int _JSON = 2;

    public static LaunchPadApp build(Cursor cursor) {
        return GsonHelper.fromJson(cursor.getString(_JSON), LaunchPadApp.class);
    }

    /** The apps cached under cacheKey, in their order. */
    public static List<LaunchPadApp> get(Context context, String cacheKey) {
        List<LaunchPadApp> apps = new ArrayList<>();
        for (String json : RowJson.column(context, CacheUri.LAUNCHPAD_APPS_CACHE, KEY_JSON, KEY_CACHE_KEY + " = ?",
                new String[]{String.valueOf(cacheKey)}, "_id")) {
            LaunchPadApp app = GsonHelper.fromJson(json, LaunchPadApp.class);
            // Null results from fromJson are skipped, so the list never holds null.
            if (app != null) {
                apps.add(app);
            }
        }
        return apps;
    }

    /** Replaces the apps cached under cacheKey with apps, keeping their order. */
    public static synchronized void update(Context context, String cacheKey, List<LaunchPadApp> apps) {
        // A null list leaves the cache untouched. An empty list clears the key's apps, because the
        // delete still runs and zero rows are inserted.
        if (context == null || apps == null) {
            return;
        }
        String where = KEY_CACHE_KEY + " = ?";
        String[] args = new String[]{String.valueOf(cacheKey)};
        // The delete and the bulk insert are separate provider calls. synchronized orders only the
        // calls made through this class.
        context.getContentResolver().delete(CacheUri.LAUNCHPAD_APPS_CACHE, where, args);
        ContentValues[] rows = new ContentValues[apps.size()];
        for (int i = 0; i < apps.size(); i++) {
            rows[i] = new ContentValues();
            rows[i].put(KEY_CACHE_KEY, cacheKey);
            rows[i].put(KEY_JSON, GsonHelper.toJson(apps.get(i)));
        }
        context.getContentResolver().bulkInsert(CacheUri.LAUNCHPAD_APPS_CACHE, rows);
    }
}

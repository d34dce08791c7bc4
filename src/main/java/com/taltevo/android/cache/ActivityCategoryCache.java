/*
 * Caches a whole list of activity categories as one JSON text row per API key, through the cache
 * content provider. update replaces a key's row by deleting and then bulk-inserting a single
 * serialized row. get reads the rows for that key and decodes them with generate. Both sides rely
 * on the column layout fixed by PROJECTION and the index constants.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ActivityCategoryCache {

    public static final String TABLE_NAME = "table_activity_category";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " (_id integer primary key autoincrement, "
            + KEY_API_KEY + " text, " + KEY_JSON + " text, login_account bigint, table_version integer);";

    /**
     * Positions within PROJECTION, so cursor column 2 is the JSON text; these must change together
     * with PROJECTION.
     */
    public static final int _API_KEY = 1;
    public static final int _JSON = 2;

    public static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID, KEY_API_KEY, KEY_JSON
    };

    /**
     * Returns the list decoded from the first matching row, because the loop returns on its first
     * pass. With no matching row or a null cursor it returns the empty list built at the start.
     */
    public static List<ActivityCategoryDTO> get(Context context, String apiKey) {
        List<ActivityCategoryDTO> list = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        String selection = KEY_API_KEY + " = '" + apiKey + "'";
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheUri.ACTIVITY_CATEGORY_CACHE, PROJECTION, selection, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    return generate(cursor);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return list;
    }

    /**
     * Synchronized on the class so that, within this process, one call's delete and insert do not
     * interleave with another's. Deleting first means this method leaves only the single row it
     * just wrote for that key.
     */
    public static synchronized void update(Context context, String apiKey, List<ActivityCategoryDTO> list) {
        if (context == null) {
            return;
        }

        ContentResolver contentResolver = context.getContentResolver();
        String selection = KEY_API_KEY + " = '" + apiKey + "'";

        contentResolver.delete(CacheUri.ACTIVITY_CATEGORY_CACHE, selection, null);
        ContentValues[] videoConstructors = new ContentValues[1];

        videoConstructors[0] = deContruct(apiKey, list);
        contentResolver.bulkInsert(CacheUri.ACTIVITY_CATEGORY_CACHE, videoConstructors);
    }

    public static ContentValues deContruct(String apiKey, List<ActivityCategoryDTO> list) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(list));
        return values;
    }

    /**
     * Reads column 2 as text and parses it as a list of ActivityCategoryDTO. A null column gives
     * the empty list, and so does malformed JSON, after its stack trace is printed.
     */
    public static List<ActivityCategoryDTO> generate(Cursor cursor) {

        Gson gson = GsonHelper.newGson();
        List<ActivityCategoryDTO> list = new ArrayList<>();

        if (null != cursor.getString(_JSON)) {
            try {
                Type type = new TypeToken<List<ActivityCategoryDTO>>() {
                }.getType();
                list = gson.fromJson(cursor.getString(_JSON), type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}

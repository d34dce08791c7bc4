/*
 * Keeps one more-action per api key through the provider. update deletes the key's row and, when
 * the action is non-null, inserts it as JSON. get parses the first matching row, so a key with no
 * row returns null.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * The "more" action of a launchpad item, one JSON row per api key.
 */
public class LaunchPadMoreActionCache {

    public static final String TABLE_NAME = "table_launchpad_more_action";

    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    /**
     * update writes only the api_key and json columns. login_account and table_version get no
     * value from this class.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " (_id integer primary key autoincrement, "
            + KEY_API_KEY + " text, " + KEY_JSON + " text, login_account bigint, table_version integer);";

    /** The action cached under apiKey, or null. */
    public static LaunchPadMoreAction get(Context context, String apiKey) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheUri.LAUNCHPAD_MORE_ACTION, new String[]{KEY_JSON},
                    KEY_API_KEY + " = ?", new String[]{String.valueOf(apiKey)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read, since update keeps one per key.
                return GsonHelper.fromJson(cursor.getString(0), LaunchPadMoreAction.class);
            }
        } finally {
            Utils.close(cursor);
        }
        return null;
    }

    /** Keeps action as the one of apiKey; a null action removes it. */
    public static synchronized void update(Context context, String apiKey, LaunchPadMoreAction action) {
        // With a null context nothing happens, not even the delete.
        if (context == null) {
            return;
        }
        String where = KEY_API_KEY + " = ?";
        String[] args = new String[]{String.valueOf(apiKey)};
        // Deleting first keeps one row per key. It is also what lets a null action remove the
        // entry.
        context.getContentResolver().delete(CacheUri.LAUNCHPAD_MORE_ACTION, where, args);
        if (action != null) {
            ContentValues values = new ContentValues();
            values.put(KEY_API_KEY, apiKey);
            values.put(KEY_JSON, GsonHelper.toJson(action));
            context.getContentResolver().insert(CacheUri.LAUNCHPAD_MORE_ACTION, values);
        }
    }
}

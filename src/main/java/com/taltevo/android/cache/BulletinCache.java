/*
 * Reads cached bulletin rows from cursors built with PROJECTION, and rewrites a bulletin's JSON in
 * place when it changes without touching which lists it is in.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.forum.bulletin.Bulletin;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.announcement.AnnouncementDTO;

/**
 * The bulletin (announcement) list rows: the bulletin's id and its JSON, under the api key of the
 * query it came from, read with CursorLoaders on CacheProvider.CacheUri.BULLETIN_CACHE.
 */
public class BulletinCache {

    public static final String TABLE_NAME = "table_bulletin_cache";

    public static final String KEY_BULLETIN_ID = "bulletin_id";
    public static final String KEY_JSON = "json";

    public static final String[] PROJECTION = new String[]{"_id", "api_key", KEY_BULLETIN_ID, KEY_JSON};

    /**
     * These are indexes into PROJECTION (_id 0, api_key 1, bulletin_id 2, json 3), so the cursor
     * must be queried with PROJECTION in that order.
     */
    public static final int _BULLETIN_ID = 2;
    public static final int _JSON = 3;

    public static long getBulletinId(Cursor cursor) {
        return cursor.getLong(_BULLETIN_ID);
    }

    public static Bulletin build(Cursor cursor) {
        return Bulletin.wrap(GsonHelper.fromJson(cursor.getString(_JSON), AnnouncementDTO.class));
    }

    /** Rewrites the cached copies of this bulletin (in every list it is in). */
    public static void updateItem(Context context, AnnouncementDTO dto) {
        // A bulletin without an id cannot be matched to any row, so it is skipped.
        if (context == null || dto == null || dto.getId() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_JSON, GsonHelper.toJson(dto));
        // Updates every row with that bulletin_id, whatever its api key; when no row matches,
        // nothing is inserted.
        context.getContentResolver().update(CacheUri.BULLETIN_CACHE, values, KEY_BULLETIN_ID + " = ?",
                new String[]{String.valueOf(dto.getId())});
    }
}

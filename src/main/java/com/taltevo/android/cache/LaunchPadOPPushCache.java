/*
 * Stores a launchpad item's operation-push cards as ordered JSON rows under its api key. update
 * clears the key's rows and bulk-inserts one row per card, in list order. build parses the card of
 * the current row of a cursor opened with PROJECTION.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.OPPushCard;

import java.util.List;

/**
 * The operation-push cards of a launchpad item, one JSON row per card under the item's api key,
 * read through CacheProvider.CacheUri.LAUNCHPAD_OPPUSH_CACHE.
 */
public class LaunchPadOPPushCache {

    public static final String TABLE_NAME = "table_launchpad_oppush";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " (_id integer primary key autoincrement, "
            + KEY_API_KEY + " text, " + KEY_JSON + " text, login_account bigint, table_version integer);";

    /**
     * The value is 2 because json is third in PROJECTION; change both together.
     */
    public static final int _JSON = 2;

    public static final String[] PROJECTION = new String[]{KEY_MAIN_ID, KEY_API_KEY, KEY_JSON};

    /** The card of the cursor's current row, or null when its JSON is missing or malformed. */
    public static OPPushCard build(Cursor cursor) {
        return GsonHelper.fromJson(cursor.getString(_JSON), OPPushCard.class);
    }

    /** Replaces the cards cached under apiKey with cards, keeping their order. */
    public static synchronized void update(Context context, String apiKey, List<OPPushCard> cards) {
        // A null list leaves the cached cards as they were. An empty list clears them, because the
        // delete still runs and zero rows are inserted.
        if (context == null || cards == null) {
            return;
        }
        String where = KEY_API_KEY + " = ?";
        String[] args = new String[]{String.valueOf(apiKey)};
        // The delete and the bulk insert below are separate provider calls, and synchronized
        // orders only updates made through this class.
        context.getContentResolver().delete(CacheUri.LAUNCHPAD_OPPUSH_CACHE, where, args);
        ContentValues[] rows = new ContentValues[cards.size()];
        for (int i = 0; i < cards.size(); i++) {
            rows[i] = new ContentValues();
            rows[i].put(KEY_API_KEY, apiKey);
            rows[i].put(KEY_JSON, GsonHelper.toJson(cards.get(i)));
        }
        // Rows go in list order, each tagged with apiKey, so reading by _id gives the cards back
        // in the same order.
        context.getContentResolver().bulkInsert(CacheUri.LAUNCHPAD_OPPUSH_CACHE, rows);
    }
}

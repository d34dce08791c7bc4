/*
 * Stores one dashboard response per api key as JSON in the card table and reads it back with Gson.
 * update removes the api key's old row before inserting, so each api key keeps one row as long as
 * the table is written only here.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterprisemoment.DashboardResponse;

/**
 * The enterprise moments card of the launchpad (table_oa_associates_card), one JSON row per api
 * key.
 */
public class OAAssociatesCardCache {

    public static DashboardResponse query(Context context, String apiKey) {
        // first passes no order, so if several rows matched, SQLite would decide which JSON comes
        // back.
        return GsonHelper.fromJson(RowJson.first(context, CacheUri.OA_ASSOCIATES_CARD, "_json", "api_key = ?",
                String.valueOf(apiKey)), DashboardResponse.class);
    }

    public static synchronized void update(Context context, String apiKey, DashboardResponse response) {
        // A missing context ends the call before anything is deleted.
        if (context == null) {
            return;
        }
        // The delete and the insert are separate provider calls; synchronized keeps two updates
        // from this class from interleaving.
        context.getContentResolver().delete(CacheUri.OA_ASSOCIATES_CARD, "api_key = ?", new String[]{String.valueOf(apiKey)});
        ContentValues values = new ContentValues();
        values.put("api_key", apiKey);
        values.put("_json", GsonHelper.toJson(response));
        context.getContentResolver().insert(CacheUri.OA_ASSOCIATES_CARD, values);
    }
}

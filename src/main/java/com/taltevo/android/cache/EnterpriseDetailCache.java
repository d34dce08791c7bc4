/*
 * Replaces one api key's enterprise rows in a single provider call. Each detail is serialized to
 * JSON as a row, and the bundle carries the api_key selection naming the rows to replace.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.List;

/**
 * The enterprise list rows, one JSON row per enterprise under the api key of the request that
 * listed them.
 */
public class EnterpriseDetailCache {

    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    /** Replaces the rows of apiKey with details (none when it is null or empty). */
    public static synchronized void updateAll(Context context, String apiKey, List<?> details) {
        if (context == null) {
            return;
        }
        // A null list gives zero rows, so the call below still goes out with an empty set of new
        // rows for the key.
        ContentValues[] rows = new ContentValues[details == null ? 0 : details.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new ContentValues();
            rows[i].put(KEY_API_KEY, apiKey);
            rows[i].put(KEY_JSON, GsonHelper.toJson(details.get(i)));
        }
        // The method name is written as a literal here. It has to equal the name the provider's
        // call handler checks for.
        context.getContentResolver().call(CacheUri.ENTERPRISE, "function_cache", null,
                CacheUtil.toBundle(CacheUri.ENTERPRISE, KEY_API_KEY + " = ?", new String[]{String.valueOf(apiKey)}, rows));
    }
}

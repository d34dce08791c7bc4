/*
 * Keeps one row per enterprise moment, holding its api key, id and Gson JSON, through the provider
 * at OA_ASSOCIATES_DYNAMIC. queryAll reads the JSON column back in _id order, so insertion order
 * is list order. updateAll swaps a whole list in one provider call. incrementUpdate deletes and
 * then re-inserts a page, so repeated ids move to the end. update and delete touch single moments,
 * and rows builds the ContentValues that both list writers share. The provider adds the signed-in
 * account to every selection and row.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterprisemoment.MomentDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The enterprise moments list (table_oa_associates_dynamic): one JSON row per moment id under the
 * api key of the list, in list order.
 */
public class OAAssociatesCache {

    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_ID = "id";
    public static final String KEY_JSON = "_json";

    public static List<MomentDTO> queryAll(Context context, String apiKey) {
        List<MomentDTO> list = new ArrayList<>();
        // Sorting by _id returns rows in the order they were inserted, which is the order of the
        // pages as they were stored.
        for (String json : RowJson.column(context, CacheUri.OA_ASSOCIATES_DYNAMIC, KEY_JSON, KEY_API_KEY + " = ?",
                new String[]{String.valueOf(apiKey)}, "_id")) {
            MomentDTO dto = GsonHelper.fromJson(json, MomentDTO.class);
            // A row whose JSON gives a null result is skipped, so the list can be shorter than the
            // number of rows.
            if (dto != null) {
                list.add(dto);
            }
        }
        return list;
    }

    /** Replaces the list of apiKey (a first page). */
    public static synchronized void updateAll(Context context, String apiKey, List<MomentDTO> dtos) {
        // The provider's call deletes the rows the selection picks and inserts the new ones in one
        // transaction, so readers never see a half-replaced list; a null dtos gives zero rows,
        // leaving only the delete.
        context.getContentResolver().call(CacheUri.OA_ASSOCIATES_DYNAMIC, "function_cache", null,
                CacheUtil.toBundle(CacheUri.OA_ASSOCIATES_DYNAMIC, KEY_API_KEY + " = ?", new String[]{String.valueOf(apiKey)}, rows(apiKey, dtos)));
    }

    /** Appends dtos to the list of apiKey (a later page); a moment already there moves to the end. */
    public static synchronized void incrementUpdate(Context context, String apiKey, List<MomentDTO> dtos) {
        if (dtos == null) {
            return;
        }
        // Deleting each id first avoids duplicates and moves repeats to the end: with 1,2,3 cached
        // and a page of 2,4, row 2 is removed and 2,4 are appended, giving 1,3,2,4 in _id order.
        for (MomentDTO dto : dtos) {
            context.getContentResolver().delete(CacheUri.OA_ASSOCIATES_DYNAMIC, KEY_API_KEY + " = ? and " + KEY_ID + " = ?",
                    new String[]{String.valueOf(apiKey), String.valueOf(dto.getId())});
        }
        // The deletes and this insert are separate provider calls; synchronized keeps two writers
        // of this class from interleaving them.
        context.getContentResolver().bulkInsert(CacheUri.OA_ASSOCIATES_DYNAMIC, rows(apiKey, dtos));
    }

    /** Rewrites the cached moment in place. */
    public static void update(Context context, MomentDTO dto, String apiKey) {
        // Without an id no row can be picked, so nothing is written.
        if (dto == null || dto.getId() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_JSON, GsonHelper.toJson(dto));
        // Only the JSON column changes; api_key, id and _id stay, so the moment keeps its place in
        // the list.
        context.getContentResolver().update(CacheUri.OA_ASSOCIATES_DYNAMIC, values, KEY_API_KEY + " = ? and " + KEY_ID + " = ?",
                new String[]{String.valueOf(apiKey), String.valueOf(dto.getId())});
    }

    public static void delete(Context context, Long id) {
        // The selection has no api_key term, so the moment is removed from every list of the
        // signed-in account.
        context.getContentResolver().delete(CacheUri.OA_ASSOCIATES_DYNAMIC, KEY_ID + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Builds one row per dto in list order; a null list gives an empty array.
     */
    private static ContentValues[] rows(String apiKey, List<MomentDTO> dtos) {
        ContentValues[] rows = new ContentValues[dtos == null ? 0 : dtos.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new ContentValues();
            rows[i].put(KEY_API_KEY, apiKey);
            rows[i].put(KEY_ID, dtos.get(i).getId());
            rows[i].put(KEY_JSON, GsonHelper.toJson(dtos.get(i)));
        }
        return rows;
    }
}

/*
 * Keeps one row per enterprise notice, holding its api key, id, read flag and Gson JSON, through
 * the provider at OA_ENTERPRISE_NOTICE. The read flag sits in its own column beside the JSON, so
 * unread notices can be picked in SQL without parsing JSON. updateAll replaces a list in one
 * provider call, incrementUpdate appends a page, and update rewrites one notice and its flag. rows
 * builds the ContentValues that both list writers share. The provider limits every selection to
 * the signed-in account.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.notice.MyEnterpriseNoticeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The enterprise notices list (table_oa_enterprise_notice): one JSON row per notice id, with its
 * read flag, under the api key of the list, in list order.
 */
public class OAEnterpriseNoticeCache {

    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_ID = "id";
    public static final String KEY_READ_FLAG = "readFlag";
    public static final String KEY_JSON = "_json";

    /**
     * Picks a single notice by api key and id, with the id passed as its decimal text.
     */
    public static MyEnterpriseNoticeDTO query(Context context, long id, String apiKey) {
        return GsonHelper.fromJson(RowJson.first(context, CacheUri.OA_ENTERPRISE_NOTICE, KEY_JSON,
                KEY_API_KEY + " = ? and " + KEY_ID + " = ?", String.valueOf(apiKey), String.valueOf(id)), MyEnterpriseNoticeDTO.class);
    }

    public static List<MyEnterpriseNoticeDTO> queryAll(Context context, String apiKey) {
        List<MyEnterpriseNoticeDTO> list = new ArrayList<>();
        // Sorting by _id returns notices in the order they were inserted.
        for (String json : RowJson.column(context, CacheUri.OA_ENTERPRISE_NOTICE, KEY_JSON, KEY_API_KEY + " = ?",
                new String[]{String.valueOf(apiKey)}, "_id")) {
            MyEnterpriseNoticeDTO dto = GsonHelper.fromJson(json, MyEnterpriseNoticeDTO.class);
            if (dto != null) {
                list.add(dto);
            }
        }
        return list;
    }

    /** The number of notices of apiKey not yet read. */
    public static long queryUnReadCount(Context context, String apiKey) {
        // Counts by collecting the id of each matching row and taking the list size; a notice
        // whose readFlag column is null counts as unread, the same as one whose flag is 0.
        return RowJson.column(context, CacheUri.OA_ENTERPRISE_NOTICE, KEY_ID,
                KEY_API_KEY + " = ? and (" + KEY_READ_FLAG + " is null or " + KEY_READ_FLAG + " = 0)",
                new String[]{String.valueOf(apiKey)}, null).size();
    }

    /** Replaces the list of apiKey (a first page). */
    public static synchronized void updateAll(Context context, String apiKey, List<MyEnterpriseNoticeDTO> dtos) {
        // The provider deletes apiKey's rows and inserts the new ones in one transaction; a null
        // dtos leaves only the delete.
        context.getContentResolver().call(CacheUri.OA_ENTERPRISE_NOTICE, "function_cache", null,
                CacheUtil.toBundle(CacheUri.OA_ENTERPRISE_NOTICE, KEY_API_KEY + " = ?", new String[]{String.valueOf(apiKey)}, rows(apiKey, dtos)));
    }

    /** Appends dtos to the list of apiKey (a later page); a notice already there moves to the end. */
    public static synchronized void incrementUpdate(Context context, String apiKey, List<MyEnterpriseNoticeDTO> dtos) {
        if (dtos == null) {
            return;
        }
        // Removing each id before the insert moves a notice that is already cached to the end:
        // with 5,6,7 cached and a page of 6,8, the result is 5,7,6,8 in _id order.
        for (MyEnterpriseNoticeDTO dto : dtos) {
            context.getContentResolver().delete(CacheUri.OA_ENTERPRISE_NOTICE, KEY_API_KEY + " = ? and " + KEY_ID + " = ?",
                    new String[]{String.valueOf(apiKey), String.valueOf(dto.getId())});
        }
        // The deletes and this insert are separate provider calls; synchronized orders them
        // against the other list writer of this class.
        context.getContentResolver().bulkInsert(CacheUri.OA_ENTERPRISE_NOTICE, rows(apiKey, dtos));
    }

    /** Rewrites the cached notice in place (e.g. once read). */
    public static void update(Context context, MyEnterpriseNoticeDTO dto, String apiKey) {
        // Without an id no row can be picked, so nothing is written.
        if (dto == null || dto.getId() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // Both the flag column and the JSON are rewritten, so queryUnReadCount stays in step with
        // the stored notice; _id is untouched, so the notice keeps its place.
        values.put(KEY_READ_FLAG, dto.getReadFlag());
        values.put(KEY_JSON, GsonHelper.toJson(dto));
        context.getContentResolver().update(CacheUri.OA_ENTERPRISE_NOTICE, values, KEY_API_KEY + " = ? and " + KEY_ID + " = ?",
                new String[]{String.valueOf(apiKey), String.valueOf(dto.getId())});
    }

    /**
     * Builds one row per dto in list order, with readFlag copied into its own column; a null list
     * gives an empty array.
     */
    private static ContentValues[] rows(String apiKey, List<MyEnterpriseNoticeDTO> dtos) {
        ContentValues[] rows = new ContentValues[dtos == null ? 0 : dtos.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new ContentValues();
            rows[i].put(KEY_API_KEY, apiKey);
            rows[i].put(KEY_ID, dtos.get(i).getId());
            rows[i].put(KEY_READ_FLAG, dtos.get(i).getReadFlag());
            rows[i].put(KEY_JSON, GsonHelper.toJson(dtos.get(i)));
        }
        return rows;
    }
}

/*
 * Keeps text drafts in a content-provider table, keyed by a main key and a sub key. Each key is
 * stored as its String.hashCode() alongside the original text. save and get handle one draft;
 * getMap and saveMap move every draft under a main key as a SparseArray keyed by the sub key hash;
 * hasDraft and the two del methods count or remove rows. Because lookups compare hashes only, two
 * keys with equal hash codes share the same drafts.
 */
package com.taltevo.android.cache.draft;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;

public class Draft {
    /**
     * Both placeholders take hash codes as decimal strings, not the key texts.
     */
    public static final String SELECTION     = "cache_main_key=? AND cache_sub_key=?";
    public static final Uri    URL_DRAFT     = CacheProvider.CacheUri.CONTENT_DRAFT;
    public static final String[] QUERY_PROJECTION = new String[] { "cache_sub_key", "cache_content"};
    public static final String[] QUERY_COUNT_PROJECTION = new String[] {"count(*)"};

    public static void del(Context context, String cacheMainKey, String cacheSubKey) {
        // Unlike get and save, this method does not replace a null sub key, and hashCode then
        // throws, so callers must pass a non-null value.
        context.getContentResolver().delete(URL_DRAFT, SELECTION, new String[]{String.valueOf(cacheMainKey.hashCode()), String.valueOf(cacheSubKey.hashCode())});
    }

    public static String get(Context context, String cacheMainKey, String cacheSubKey) {
        if (cacheSubKey == null) {
            cacheSubKey = "";
        }
        Cursor cursor = context.getContentResolver().query(URL_DRAFT, QUERY_PROJECTION, SELECTION, new String[]{String.valueOf(cacheMainKey.hashCode()), String.valueOf(cacheSubKey.hashCode())}, null);
        String content = null;
        // Only the first matching row is read, and column 1 is cache_content; null comes back when
        // nothing matches.
        if (null != cursor && cursor.moveToFirst()) {
            content = cursor.getString(1);
        }

        Utils.close(cursor);
        return content;
    }

    public static SparseArray<String> getMap(Context context, String cacheMainKey) {
        SparseArray<String> map = new SparseArray<>();
        // Rows are keyed by the sub key hash from column 0, so when two rows share a hash the
        // later row's content wins.
        Cursor cursor = context.getContentResolver().query(URL_DRAFT, QUERY_PROJECTION, "cache_main_key=" + cacheMainKey.hashCode(), null, null);
        if (null != cursor) {
            while (cursor.moveToNext()) {
                map.put(cursor.getInt(0), cursor.getString(1));
            }
        }
        Utils.close(cursor);
        return map;
    }

    public static boolean hasDraft(Context _context, String cacheMainKey) {
        Cursor cursor = _context.getContentResolver().query(URL_DRAFT, QUERY_COUNT_PROJECTION, "cache_main_key=" + cacheMainKey.hashCode(), null, null);
        long count = 0;
        if (null != cursor && cursor.moveToFirst()) {
            // count(*) yields exactly one row, so the first row holds the total.
            count = cursor.getInt(0);
        }
        Utils.close(cursor);
        return count > 0;
    }

    /**
     * @param cacheSubKey 空将会存为草稿
     * */
    public static void save(Context context, String cacheMainKey, String cacheSubKey, String content) {
        if (cacheSubKey == null) {
            cacheSubKey = "";
        }
        // Deleting first makes save a replace. With empty content the call ends here, so saving
        // empty text clears the draft.
        del(context, cacheMainKey, cacheSubKey);

        if (TextUtils.isEmpty(content)) {
            return;
        }

        ContentValues values = new ContentValues();
        values.put("cache_main_key", cacheMainKey.hashCode());
        values.put("cache_sub_key", cacheSubKey.hashCode());
        values.put("cache_main_key_text", cacheMainKey);
        values.put("cache_sub_key_text", cacheSubKey);
        values.put("cache_content", content);
        context.getContentResolver().insert(URL_DRAFT, values);
    }

    /**
     * Removes every draft under the main key before writing, so sub keys missing from the map are
     * dropped. The SparseArray keys are written unchanged as cache_sub_key, which matches the
     * hashes getMap returns; cache_sub_key_text is not written.
     */
    public static void saveMap(Context context, String cacheMainKey, SparseArray<String> drafts) {
        del(context, cacheMainKey);
        if (null != drafts && drafts.size() != 0) {
            ContentValues[] values = new ContentValues[drafts.size()];
            for (int i = 0, n = drafts.size(); i < n; i++) {
                // No values are built for entries with empty content.
                if (!TextUtils.isEmpty(drafts.valueAt(i))) {
                    ContentValues cv = new ContentValues();
                    cv.put("cache_main_key", cacheMainKey.hashCode());
                    cv.put("cache_main_key_text", cacheMainKey);
                    cv.put("cache_sub_key", drafts.keyAt(i));
                    cv.put("cache_content", drafts.valueAt(i));
                    values[i] = cv;
                }
            }

            context.getContentResolver().bulkInsert(URL_DRAFT, values);
        }
    }

    public static void del(Context _context, String cacheMainKey) {
        _context.getContentResolver().delete(URL_DRAFT, "cache_main_key=" + cacheMainKey.hashCode(), null);
    }
}

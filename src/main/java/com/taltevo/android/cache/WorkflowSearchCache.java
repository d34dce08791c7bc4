/*
 * Stores workflow search words as single text rows in a content-provider table, held in a column
 * named "json". incrementUpdate adds one word per call, getAllItems reads every stored word back
 * in the provider's default order, and deleteAllItems clears the whole table.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WorkflowSearchCache {
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_WORD = "json";

    public static final String TABLE_NAME = "table_workflow_search";
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ( "
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_WORD + " text, "
            + "login_account bigint, "
            + "table_version integer"
            + "); ";

    public static final String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_WORD,
    };
    /**
     * These positions match PROJECTION order and are what build reads from.
     */
    public static final int _MAIN_ID = 0;
    public static final int _WORD = 1;

    /**
     * Returns the word in the row the cursor currently points at; the cursor must come from a
     * query that uses PROJECTION.
     */
    public static String build(Cursor cursor) {
        if (null == cursor) {
            return null;
        }

        return  cursor.getString(_WORD);
    }

    public static ContentValues deContruct(String word) {
        ContentValues values = new ContentValues();
        values.put(KEY_WORD, word);
        return values;
    }


    /**
     * Wraps one row in a one-element array for bulkInsert. Nothing here checks for an existing
     * equal word, so repeated searches add repeated rows.
     */
    public static synchronized void incrementUpdate(Context context, String word) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues[] cvs = new ContentValues[1];
        cvs[0] = deContruct(word);
        contentResolver.bulkInsert(CacheProvider.CacheUri.WORKFLOW_SEAERCH, cvs);
    }

    /**
     * Returns 0 when no resolver is available; otherwise returns the row count the provider
     * reports as deleted.
     */
    public static int deleteAllItems(Context context) {
        int numDeleted = 0;
        ContentResolver contentResolver = context.getContentResolver();
        if(null != contentResolver){
            numDeleted = contentResolver.delete(CacheProvider.CacheUri.WORKFLOW_SEAERCH, null, null);
        }
        return numDeleted;
    }

    /**
     * Returns a list that is empty when the provider gives no cursor; the cursor is closed in
     * finally.
     */
    public static List<String> getAllItems(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        List<String> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.WORKFLOW_SEAERCH, PROJECTION, null, null, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    list.add(WorkflowSearchCache.build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }

        return list;
    }
}

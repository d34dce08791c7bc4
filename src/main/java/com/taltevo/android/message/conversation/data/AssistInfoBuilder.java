/*
 * Converts between table_assist_info rows and AssistInfo objects: build reads a cursor positioned
 * on a row, and toContentValues produces the columns to insert or update.
 */
package com.taltevo.android.message.conversation.data;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Reads and writes AssistInfo rows of table_assist_info (tag_value is the 7th column).
 */
public class AssistInfoBuilder {

    /**
     * build reads by index, so a cursor must be queried with exactly this column order; indexes 1
     * and 2 are fetched but never read into the object.
     */
    public static final String[] PROJECTION = {"_id", "login_account", "table_version", "short_key",
            "session_identifier", "tag_key", "tag_value"};

    public static AssistInfo build(Cursor cursor) {
        AssistInfo info = new AssistInfo();
        info._id = cursor.getInt(0);
        info.shortKey = cursor.getString(3);
        info.sessionIdentifier = cursor.getString(4);
        info.tagKey = cursor.getString(5);
        info.tagValue = cursor.getString(6);
        return info;
    }

    public static ContentValues toContentValues(AssistInfo info) {
        // _id, login_account and table_version are not written here.
        ContentValues values = new ContentValues();
        values.put("short_key", info.shortKey);
        values.put("session_identifier", info.sessionIdentifier);
        values.put("tag_key", info.tagKey);
        values.put("tag_value", info.tagValue);
        return values;
    }
}

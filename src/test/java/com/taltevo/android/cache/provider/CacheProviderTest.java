/*
 * Checks CacheProvider's URI handling on the conversation message table. It inserts four rows,
 * queries and deletes through an item URI, and pages with the limit parameter. A second test runs
 * CacheDBHelper.onUpgrade on an in-memory database that holds only the message table and checks
 * that its row survives.
 */
package com.taltevo.android.cache.provider;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Item uris (table/<id>) pick one row for query and delete, and "limit" ("offset,count") pages a
 * query, as Conversation's resend, delete and paging use them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheProviderTest {

    private static final Uri MESSAGES = CacheProvider.CacheUri.CONVERSATION_MESSAGE;

    /**
     * Reads column 0 of each row as a long, joins the values with spaces and closes the cursor; an
     * empty cursor gives "".
     */
    private static String senders(Cursor cursor) {
        StringBuilder text = new StringBuilder();
        while (cursor.moveToNext()) {
            text.append(cursor.getLong(0)).append(' ');
        }
        cursor.close();
        return text.toString().trim();
    }

    @Test
    public void itemUrisAndLimit() {
        Robolectric.setupContentProvider(CacheProvider.class, CacheProvider.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        long[] ids = new long[4];
        for (int i = 0; i < ids.length; i++) {
            ContentValues values = new ContentValues();
            // The four rows get senders 10, 11, 12 and 13, and the id of each returned row URI is
            // kept.
            values.put("sender", 10 + i);
            ids[i] = ContentUris.parseId(resolver.insert(MESSAGES, values));
        }
        Uri second = ContentUris.withAppendedId(MESSAGES, ids[1]);
        String[] sender = {"sender"};

        assertEquals("11", senders(resolver.query(second, sender, null, null, null)));
        // The item URI's id is combined with the selection, so asking row ids[1] (sender 11) for
        // sender 12 finds nothing.
        assertEquals("", senders(resolver.query(second, sender, "sender = ?", new String[]{"12"}, null)));
        Uri page = MESSAGES.buildUpon().appendQueryParameter("limit", "1,2").build();
        // "1,2" skips one row and takes two, so in _id order the senders 11 and 12 come back.
        assertEquals("11 12", senders(resolver.query(page, sender, null, null, "_id")));

        // Deleting by item URI removes only that row and leaves 10, 12 and 13.
        assertEquals(1, resolver.delete(second, null, null));
        assertEquals("10 12 13", senders(resolver.query(MESSAGES, sender, null, null, "_id")));
    }

    /** An upgrade from a version that had no table_group_manager_apply yet keeps the messages. */
    @Test
    public void upgradeWithAKeepTableMissing() {
        // A null path makes an in-memory database, which is dropped by close.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("create table table_base_message (_id integer primary key autoincrement, login_account bigint, app_id bigint, json text)");
        db.execSQL("insert into table_base_message (app_id, json) values (7, '{}')");

        // The upgrade starts from version 121; the helper is used only for its onUpgrade, on the
        // database given here.
        new CacheDBHelper(RuntimeEnvironment.getApplication()).onUpgrade(db, 121, CacheDBHelper.DATABASE_VERSION);

        // The column read is app_id, so the expected 7 is the inserted row's value.
        assertEquals("7", senders(db.rawQuery("select app_id from table_base_message", null)));
        db.close();
    }
}

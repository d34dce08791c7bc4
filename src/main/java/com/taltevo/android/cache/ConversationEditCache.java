/*
 * Keeps at most one unsent draft per conversation identifier through the provider. update deletes
 * the identifier's row and, for non-empty text, inserts the text with the current time.
 * getEditTextCache reads the first row back as a ConversationDraft, and delete removes the row.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.message.conversation.ConversationDraft;
import com.taltevo.android.utils.Utils;

/**
 * The unsent text of each conversation, with the time it was kept, one row per session
 * identifier.
 */
public class ConversationEditCache {

    public static final String KEY_IDENTIFIER = "identifier";
    public static final String KEY_EDIT_TEXT = "edit_text";
    public static final String KEY_EDIT_TEXT_TIME = "edit_text_time";

    /** The draft of the session, or null when it has none. */
    public static ConversationDraft getEditTextCache(Context context, String identifier) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheUri.CONVERSATION_EDIT, new String[]{KEY_EDIT_TEXT, KEY_EDIT_TEXT_TIME},
                    KEY_IDENTIFIER + " = ?", new String[]{String.valueOf(identifier)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is the text and column 1 is the saved time in milliseconds, matching
                // the projection order above.
                return new ConversationDraft(cursor.getString(0), cursor.getLong(1));
            }
        } finally {
            Utils.close(cursor);
        }
        return null;
    }

    /** Keeps text as the session's draft; empty or null text drops it. */
    public static synchronized void update(Context context, String identifier, String text) {
        // The delete comes before the empty check, which is how empty text drops the draft.
        // Deleting first also keeps one row per identifier, and synchronized stops two updates
        // from interleaving.
        delete(context, identifier);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_IDENTIFIER, identifier);
        values.put(KEY_EDIT_TEXT, text);
        // Wall-clock time in milliseconds, read back as the draft's time.
        values.put(KEY_EDIT_TEXT_TIME, System.currentTimeMillis());
        context.getContentResolver().insert(CacheUri.CONVERSATION_EDIT, values);
    }

    public static void delete(Context context, String identifier) {
        context.getContentResolver().delete(CacheUri.CONVERSATION_EDIT, KEY_IDENTIFIER + " = ?", new String[]{String.valueOf(identifier)});
    }
}

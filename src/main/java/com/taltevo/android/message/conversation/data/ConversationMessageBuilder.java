/*
 * Maps table_conversation_message rows to ConversationMessage objects and back. build makes a
 * fresh object on every call, while loadOrUpdate reuses the instance registered on a Path, so
 * every holder of that object sees the new row values; both fill through the same method.
 * toContentValues supplies the columns LocalMessage inserts for a new outgoing message.
 */
package com.taltevo.android.message.conversation.data;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Reads and writes ConversationMessage rows of table_conversation_message.
 */
public class ConversationMessageBuilder {

    public static final String[] PROJECTION = {"_id", "login_account", "session_identifier", "sender", "body_type",
            "store_sequence", "create_time", "is_remote", "state", "is_read", "json"};

    public static ConversationMessage build(Cursor cursor) {
        ConversationMessage message = new ConversationMessage();
        fill(message, cursor);
        return message;
    }

    /**
     * Reads by column index, so the cursor must follow PROJECTION's order; the integer 0/1 columns
     * become booleans, with any nonzero value counting as true.
     */
    private static void fill(ConversationMessage message, Cursor cursor) {
        message._id = cursor.getInt(0);
        message.loginAccount = cursor.getLong(1);
        message.sessionIdentifier = cursor.getString(2);
        message.sender = cursor.getLong(3);
        message.bodyType = cursor.getString(4);
        message.storeSequence = cursor.getLong(5);
        message.createTime = cursor.getLong(6);
        message.isRemote = cursor.getInt(7) != 0;
        message.state = cursor.getInt(8);
        message.isRead = cursor.getInt(9) != 0;
        message.json = cursor.getString(10);
    }

    /** The message held under path, filled from the row; created when there is none yet. */
    public static ConversationMessage loadOrUpdate(Path path, Cursor cursor) {
        PathObject object = path.getObject();
        // Any other PathObject type under the path is treated as absent and replaced, because
        // setPath registers the new message on that path.
        ConversationMessage message = object instanceof ConversationMessage ? (ConversationMessage) object : null;
        if (message == null) {
            message = new ConversationMessage();
            message.setPath(path);
        }
        fill(message, cursor);
        return message;
    }

    /** The columns of a message; _id is left to the table. */
    public static ContentValues toContentValues(ConversationMessage message) {
        ContentValues values = new ContentValues();
        values.put("session_identifier", message.sessionIdentifier);
        values.put("sender", message.sender);
        values.put("body_type", message.bodyType);
        values.put("store_sequence", message.storeSequence);
        values.put("create_time", message.createTime);
        values.put("is_remote", message.isRemote ? 1 : 0);
        values.put("state", message.state);
        values.put("is_read", message.isRead ? 1 : 0);
        values.put("json", message.json);
        return values;
    }
}

/*
 * Converts between table_message_snapshot rows and MessageSnapshot objects. build reads a cursor
 * queried with PROJECTION, column by column index, and toContentValues writes every field except
 * _id.
 */
package com.taltevo.android.message.conversation.data;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Reads and writes MessageSnapshot rows of table_message_snapshot.
 */
public class MessageSnapshotBuilder {

    /**
     * Order matters: build reads by position, so a new column must be added here with the indexes
     * below shifted to match.
     */
    public static final String[] PROJECTION = {"_id", "title", "content", "state", "icon", "icon_background",
            "unread_count", "time", "weight", "type", "key", "object", "peer_channel_token", "is_mute",
            "message_type", "category_id", "edit_cache", "edit_cache_time"};

    public static MessageSnapshot build(Cursor cursor) {
        MessageSnapshot snapshot = new MessageSnapshot();
        snapshot._id = cursor.getInt(0);
        snapshot.title = cursor.getString(1);
        snapshot.content = cursor.getString(2);
        snapshot.state = cursor.getInt(3);
        snapshot.icon = cursor.getString(4);
        snapshot.iconBackground = cursor.getInt(5);
        snapshot.unreadCount = cursor.getInt(6);
        snapshot.time = cursor.getLong(7);
        snapshot.weight = cursor.getInt(8);
        // An unknown type code gives null, since MessageSnapshotType.fromCode has no fallback.
        snapshot.type = MessageSnapshotType.fromCode(cursor.getInt(9));
        snapshot.key = cursor.getString(10);
        snapshot.object = cursor.getString(11);
        snapshot.peerChannelToken = cursor.getLong(12);
        // is_mute is stored as 0 or 1; any nonzero value reads as muted.
        snapshot.isMute = cursor.getInt(13) != 0;
        snapshot.messageType = cursor.getString(14);
        snapshot.categoryId = cursor.getLong(15);
        snapshot.editCache = cursor.getString(16);
        // editCacheTime feeds the ordering in MessageSnapshot.compareTo.
        snapshot.editCacheTime = cursor.getLong(17);
        return snapshot;
    }

    public static ContentValues toContentValues(MessageSnapshot snapshot) {
        ContentValues values = new ContentValues();
        values.put("title", snapshot.title);
        values.put("content", snapshot.content);
        values.put("state", snapshot.state);
        values.put("icon", snapshot.icon);
        values.put("icon_background", snapshot.iconBackground);
        values.put("unread_count", snapshot.unreadCount);
        values.put("time", snapshot.time);
        values.put("weight", snapshot.weight);
        // A null type, for example after reading an unknown code, is written back as
        // MESSAGE_SESSION's code 1.
        values.put("type", snapshot.type == null ? MessageSnapshotType.MESSAGE_SESSION.getCode() : snapshot.type.getCode());
        values.put("key", snapshot.key);
        values.put("object", snapshot.object);
        values.put("peer_channel_token", snapshot.peerChannelToken);
        // Written as 1 or 0 to match how build reads it.
        values.put("is_mute", snapshot.isMute ? 1 : 0);
        values.put("message_type", snapshot.messageType);
        values.put("category_id", snapshot.categoryId);
        values.put("edit_cache", snapshot.editCache);
        values.put("edit_cache_time", snapshot.editCacheTime);
        return values;
    }
}

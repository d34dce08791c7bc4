/*
 * Links received messages to stored session rows. convertMsg maps a MessageDTO to a
 * ConversationMessage for storage. The snapshot methods read, upsert or blank the MESSAGE_SNAPSHOT
 * row keyed by a session identifier, and makeMessageSnapshot rebuilds a row through
 * MessageSnapshotMaker and writes it. getHolder picks the view holder class for each kind of list
 * row.
 */
package com.taltevo.android.message.conversation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.data.MessageSnapshotBuilder;
import com.taltevo.android.message.conversation.data.MessageSnapshotType;
import com.taltevo.android.message.conversation.holder.AudioMsgHolder;
import com.taltevo.android.message.conversation.holder.DividerHolder;
import com.taltevo.android.message.conversation.holder.ImageMsgHolder;
import com.taltevo.android.message.conversation.holder.MessageHolderType;
import com.taltevo.android.message.conversation.holder.MessagePackageHolder;
import com.taltevo.android.message.conversation.holder.TextMsgHolder;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.MessageDTO;

/**
 * Turns received messages into stored ones and keeps the session list rows (snapshots) of the
 * sessions up to date.
 */
public class ConversationUtils {

    /**
     * Matches only session snapshots; the key, a session identifier, is bound as the single
     * selection argument.
     */
    private static final String SNAPSHOT_SELECTION = "type=" + MessageSnapshotType.MESSAGE_SESSION.getCode() + " AND key=?";

    /** The stored form of a message received in session. */
    public static ConversationMessage convertMsg(MessageSession session, MessageDTO messageDTO) {
        ConversationMessage message = new ConversationMessage();
        message.sessionIdentifier = session.getSessionIdentifier();
        // A missing sender is stored as 0, and a missing create time as the current time.
        message.sender = messageDTO.getSenderUid() == null ? 0 : messageDTO.getSenderUid();
        message.bodyType = messageDTO.getBodyType();
        message.createTime = messageDTO.getCreateTime() == null ? System.currentTimeMillis() : messageDTO.getCreateTime();
        // Received messages are ordered by the time the server stored them.
        message.storeSequence = message.createTime;
        // New rows start at state 0 and keep the whole DTO as JSON, which MessagePackageProvider
        // and getDigest parse again later.
        message.state = 0;
        message.json = GsonHelper.toJson(messageDTO);
        return message;
    }

    /** The session list row of a session, or null. */
    public static MessageSnapshot getMessageSnapshots(Context context, String sessionIdentifier) {
        MessageSnapshot snapshot = null;
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, MessageSnapshotBuilder.PROJECTION,
                SNAPSHOT_SELECTION, new String[]{sessionIdentifier}, null);
        if (cursor != null) {
            // Only the first matching row is read; the result is null when none matches or the
            // query returns no cursor.
            if (cursor.moveToFirst()) {
                snapshot = MessageSnapshotBuilder.build(cursor);
            }
            cursor.close();
        }
        return snapshot;
    }

    /** Writes a session list row over the one with its key, or adds it. */
    public static void updateSnapshots(Context context, MessageSnapshot snapshot) {
        ContentValues values = MessageSnapshotBuilder.toContentValues(snapshot);
        // An update that matches no row falls through to an insert, so the row gets written either
        // way; the two steps are separate provider calls, not one transaction.
        int count = context.getContentResolver().update(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, values, SNAPSHOT_SELECTION, new String[]{snapshot.key});
        if (count <= 0) {
            context.getContentResolver().insert(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, values);
        }
    }

    public static void clearMessageSnapshotContent(Context context, String sessionIdentifier) {
        ContentValues values = new ContentValues();
        // Only the content column is emptied; other columns stay, and no row is created when none
        // matches the identifier.
        values.put("content", "");
        context.getContentResolver().update(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, values, SNAPSHOT_SELECTION, new String[]{sessionIdentifier});
    }

    /** Rebuilds and stores the session list row of a session; null for no session. */
    public static MessageSnapshot makeMessageSnapshot(Context context, MessageSession session) {
        // A null session or identifier would give a row with no key, so nothing is built or
        // written.
        if (session == null || session.getSessionIdentifier() == null) {
            return null;
        }
        // Each call recounts unread messages and rereads the last message and the draft, so the
        // row matches the tables at this moment.
        MessageSnapshot snapshot = new MessageSnapshotMaker(context, session).make();
        updateSnapshots(context, snapshot);
        return snapshot;
    }

    /** Brings the row of a session open in a conversation screen up to date (messages read, draft kept). */
    public static void conversationUpdateMessageSnapshot(Context context, MessageSession session) {
        // The same rebuild as makeMessageSnapshot; the returned snapshot is discarded.
        makeMessageSnapshot(context, session);
    }

    /** A new holder drawing the rows of this kind. */
    public static MessagePackageHolder getHolder(Conversation conversation, MessageHolderType type) {
        switch (type) {
            // Dividers and time hints share one holder. Each own/other pair shares a holder class,
            // and every other kind, text included, falls to TextMsgHolder.
            case DIVIDER:
            case TIME_HINT:
                return new DividerHolder(conversation);
            case SELF_IMAGE:
            case IMAGE:
                return new ImageMsgHolder(conversation);
            case SELF_AUDIO:
            case AUDIO:
                return new AudioMsgHolder(conversation);
            default:
                return new TextMsgHolder(conversation);
        }
    }
}

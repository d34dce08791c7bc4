/*
 * Finds or creates the message session for a set of participants and caches sessions by
 * identifier. Lookup goes from the in-memory map to the SESSION_STORE table. getSession creates,
 * caches and inserts a session only when both miss. The uid set through setUid is the signed-in
 * user; it builds user-to-user sessions and tells the peer apart in received messages, so setUid
 * must run before those calls.
 */
package com.taltevo.android.message.conversation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The message sessions of the signed-in user, by identifier: kept in memory and in
 * table_session_store, created on first use.
 */
public class MessageSessionManager {

    private final Context context;
    /**
     * Cache of sessions already loaded or created, read and written under this object's lock.
     */
    private final Map<String, MessageSession> sessions = new HashMap<>();
    /**
     * Stays 0 until setUid is called.
     */
    private long uid;

    public MessageSessionManager(Context context) {
        this.context = context;
    }

    /** A new user forgets the sessions held in memory. */
    public synchronized void setUid(long uid) {
        // Setting the same uid again keeps the cache. A different uid empties it, so sessions of
        // the previous user are not served from memory; stored rows are left alone.
        if (this.uid != uid) {
            sessions.clear();
        }
        this.uid = uid;
    }

    public synchronized MessageSession getMessageSession(String sessionIdentifier) {
        if (sessionIdentifier == null) {
            return null;
        }
        // The store is read only on a cache miss, and what it finds is cached. An unknown
        // identifier returns null without creating anything.
        MessageSession session = sessions.get(sessionIdentifier);
        if (session != null) {
            return session;
        }
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.SESSION_STORE, new String[]{"json"},
                "session_identifier=?", new String[]{sessionIdentifier}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                session = GsonHelper.fromJson(cursor.getString(0), MessageSession.class);
            }
            cursor.close();
        }
        if (session != null) {
            sessions.put(sessionIdentifier, session);
        }
        return session;
    }

    public synchronized void deleteMessageSession(String sessionIdentifier) {
        // Removed from both memory and the store, so a later getMessageSession cannot bring it
        // back.
        sessions.remove(sessionIdentifier);
        context.getContentResolver().delete(CacheProvider.CacheUri.SESSION_STORE, "session_identifier=?", new String[]{sessionIdentifier});
    }

    /** The session of a group. */
    public MessageSession getGroupSession(long groupId, String contextId) {
        List<MessageChannel> participants = new ArrayList<>();
        // A group session's only participant is the group itself.
        participants.add(new MessageChannel(ChannelType.GROUP.getCode(), String.valueOf(groupId)));
        return getSession(participants, contextId);
    }

    /** The session of the signed-in user with another user. */
    public MessageSession getUserToUserSession(long peerUid, String contextId) {
        List<MessageChannel> participants = new ArrayList<>();
        participants.add(new MessageChannel(ChannelType.USER.getCode(), String.valueOf(peerUid)));
        // The participants are the peer first, then the signed-in user taken from the uid field.
        participants.add(new MessageChannel(ChannelType.USER.getCode(), String.valueOf(uid)));
        return getSession(participants, contextId);
    }

    /** The session of a user with a group. */
    public MessageSession getUserToGroupSession(long userId, long groupId, String contextId) {
        List<MessageChannel> participants = new ArrayList<>();
        // The group comes first, then the user.
        participants.add(new MessageChannel(ChannelType.GROUP.getCode(), String.valueOf(groupId)));
        participants.add(new MessageChannel(ChannelType.USER.getCode(), String.valueOf(userId)));
        return getSession(participants, contextId);
    }

    /**
     * The session a received message belongs to: its group when it was sent to a group, else the
     * signed-in user's session with the other user.
     */
    public MessageSession getSessionFromRemoteMessage(MessageDTO messageDTO) {
        String peer = null;
        if (messageDTO.getChannels() != null) {
            for (MessageChannel channel : messageDTO.getChannels()) {
                if (channel == null) {
                    continue;
                }
                // The first group channel decides the result at once; its token is parsed as a
                // long group id.
                if (ChannelType.GROUP.getCode().equals(channel.getChannelType())) {
                    return getGroupSession(Long.parseLong(channel.getChannelToken()), null);
                }
                // Otherwise, the first user channel whose token is not the signed-in uid becomes
                // the peer.
                if (peer == null && ChannelType.USER.getCode().equals(channel.getChannelType())
                        && !String.valueOf(uid).equals(channel.getChannelToken())) {
                    peer = channel.getChannelToken();
                }
            }
        }
        // A sender other than the signed-in user overrides the channel peer. For example, with uid
        // 9, a message from 5 to user channel 9 finds no peer in the channels, and sender 5 makes
        // 5 the peer. When neither source gives a peer, the session is the user's session with
        // themselves.
        if (messageDTO.getSenderUid() != null && messageDTO.getSenderUid() != uid) {
            peer = String.valueOf(messageDTO.getSenderUid());
        }
        return getUserToUserSession(peer == null ? uid : Long.parseLong(peer), null);
    }

    private synchronized MessageSession getSession(List<MessageChannel> participants, String contextId) {
        // The identifier comes from the participants and contextId alone, so repeated calls with
        // the same arguments look up the same entry.
        String identifier = MessageSession.deriveSessionIdentifier(participants, null, contextId, null);
        MessageSession session = getMessageSession(identifier);
        // On a miss in both memory and store, the session is created, cached and persisted as
        // JSON, so a later lookup finds it through either path.
        if (session == null) {
            session = new MessageSession();
            session.setParticipants(participants);
            session.contextId = contextId;
            session.setSessionIdentifier(identifier);
            sessions.put(identifier, session);
            ContentValues values = new ContentValues();
            values.put("session_identifier", identifier);
            values.put("json", GsonHelper.toJson(session));
            context.getContentResolver().insert(CacheProvider.CacheUri.SESSION_STORE, values);
        }
        return session;
    }
}

/*
 * Models a conversation as a list of channels plus optional context and category ids.
 * deriveSessionIdentifier builds a text key from those parts, and getSessionType classifies the
 * session by how many participants there are and of which kind. The peer helpers find the first
 * participant that is not the given user and turn it into an id or a lookup key. The fields are
 * public and separate: setting participants does not update sessionIdentifier.
 */
package com.taltevo.android.sdk.message.core.client;

import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation: its participants (destination first), an optional context and category, and
 * the identifier derived from them.
 */
public class MessageSession {

    public String sessionIdentifier;
    /**
     * Starts as an empty list, but setParticipants may replace it with null, which the methods
     * below check.
     */
    public List<MessageChannel> participants = new ArrayList<>();
    public String contextType;
    public String contextId;
    public String categoryId;
    public String hotlineConversationId;

    /**
     * Channels in the given order as "type/token" joined by ",", then "|contextType/contextId"
     * when there is a context and "|categoryType" when there is a category.
     */
    public static String deriveSessionIdentifier(List<MessageChannel> participants, String contextType, String contextId, String categoryType) {
        // Channels (u,12) and (g,7) with context type task and context id 9, and no category, give
        // "u/12,g/7|task/9".
        StringBuilder sb = new StringBuilder();
        if (participants != null) {
            for (MessageChannel channel : participants) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(channel.getChannelType()).append('/').append(channel.getChannelToken());
            }
        }
        // Only one of the pair needs to be set; the missing half is written as "null", as in
        // "|null/9".
        if (contextType != null || contextId != null) {
            sb.append('|').append(contextType).append('/').append(contextId);
        }
        if (categoryType != null) {
            sb.append('|').append(categoryType);
        }
        return sb.toString();
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

    public void setSessionIdentifier(String sessionIdentifier) {
        this.sessionIdentifier = sessionIdentifier;
    }

    public List<MessageChannel> getParticipants() {
        return participants;
    }

    public void setParticipants(List<MessageChannel> participants) {
        this.participants = participants;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getHotlineConversationId() {
        return hotlineConversationId;
    }

    /**
     * A single group is the group's own session; two users are a user-to-user session (within a
     * context when it has one); otherwise by the two channel kinds. Null for any other shape.
     */
    public MessageSessionType getSessionType() {
        if (participants == null || participants.isEmpty()) {
            return null;
        }
        // A session of one user and no one else gives null.
        if (participants.size() == 1) {
            return isGroup(participants.get(0)) ? MessageSessionType.GROUP_SESSION : null;
        }
        if (participants.size() != 2) {
            return null;
        }
        boolean firstGroup = isGroup(participants.get(0));
        boolean secondGroup = isGroup(participants.get(1));
        if (firstGroup && secondGroup) {
            return MessageSessionType.G2G_SESSION;
        }
        if (firstGroup || secondGroup) {
            return MessageSessionType.U2G_SESSION;
        }
        // Only contextId decides between the two user-to-user kinds; contextType is not looked at.
        return contextId != null ? MessageSessionType.U2U_CONTEXT_SESSION : MessageSessionType.U2U_SESSION;
    }

    private static boolean isGroup(MessageChannel channel) {
        return ChannelType.GROUP.getCode().equals(channel.getChannelType());
    }

    private static boolean isUser(MessageChannel channel, long uid) {
        // The token must equal the uid written in decimal; a channel of any other type never
        // matches.
        return ChannelType.USER.getCode().equals(channel.getChannelType()) && String.valueOf(uid).equals(channel.getChannelToken());
    }

    /**
     * The first participant that is not the given user, or null.
     */
    public MessageChannel getSessionPeerMember(long uid) {
        if (participants != null) {
            for (MessageChannel channel : participants) {
                // In a group's own session the single group channel is returned, because it is not
                // the user.
                if (!isUser(channel, uid)) {
                    return channel;
                }
            }
        }
        return null;
    }

    /**
     * Id of getSessionPeerMember, or 0 when there is none.
     */
    public long getSessionPeerMemberId(long uid) {
        MessageChannel peer = getSessionPeerMember(uid);
        if (peer == null || peer.getChannelToken() == null) {
            return 0L;
        }
        try {
            // Tokens that are not decimal numbers, and values outside the long range, give 0 as
            // when there is no peer.
            return Long.parseLong(peer.getChannelToken());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Key of this session's assist info for the given user: the peer's token, as the assist info
     * stores it after its "user/…/" or "group/…/" prefix.
     */
    public String getSessionAssistInfoKey(long uid) {
        MessageChannel peer = getSessionPeerMember(uid);
        // With no peer, for example when every participant is the user, the whole session
        // identifier is the key.
        return peer == null ? sessionIdentifier : peer.getChannelToken();
    }
}

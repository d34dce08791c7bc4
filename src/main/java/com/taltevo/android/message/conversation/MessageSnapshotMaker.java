/*
 * Reads one session's state and turns it into what the session list and notifications show. Names,
 * avatars, message type and mute come from the app's AssistInfoProvider, under tag keys built from
 * the peer's channel token or the session's assist key. The last message and unread count come
 * from the CONVERSATION_MESSAGE table, and the draft from ConversationEditCache. make assembles
 * the list snapshot and getNotification builds the notification for the newest message. getDigest
 * also gives the text of the conversation list's text rows.
 */
package com.taltevo.android.message.conversation;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.ConversationEditCache;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.data.BodyType;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.data.ConversationMessageBuilder;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.data.MessageSnapshotType;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MessageDTO;

/**
 * Builds what the session list and the notification show of one session: its title, icon, last
 * message and unread count, from the stored messages and assist info.
 */
public class MessageSnapshotMaker {

    private final Context context;
    private final MessageSession session;
    private final AssistInfoProvider assistInfoProvider;

    public MessageSnapshotMaker(Context context, MessageSession session) {
        this.context = context;
        this.session = session;
        // Fetched from the app's user message app at construction, so that object must already
        // exist when a maker is built.
        this.assistInfoProvider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
    }

    private long uid() {
        // Read from preferences on every call, not cached, so it follows the signed-in user.
        return LocalPreferences.getUid(context);
    }

    private boolean isGroup() {
        return session.getSessionType() == MessageSessionType.GROUP_SESSION;
    }

    private String info(String tagKey) {
        // Looks up by this session's identifier together with a tag key, such as "user/name/"
        // followed by the peer's token.
        return assistInfoProvider.getMostAppropriateInfo(session.getSessionIdentifier(), tagKey);
    }

    public String getSessionTitle() {
        if (session == null) {
            return "";
        }
        MessageChannel peer = session.getSessionPeerMember(uid());
        // A session with no peer member gets an empty title.
        if (peer == null) {
            return "";
        }
        String title = info((isGroup() ? "group/name/" : "user/name/") + peer.getChannelToken());
        if (Utils.isNullString(title)) {
            // Without a stored name, a group shows a fixed label and a user chat shows the peer's
            // raw channel token.
            title = isGroup() ? "群聊" : peer.getChannelToken();
        }
        return title;
    }

    /** Messages of others in this session not read yet. */
    public int getUnreadCount() {
        if (session == null) {
            return 0;
        }
        int count = 0;
        // Counts this session's rows with is_read 0 that someone other than the signed-in user
        // sent, so the user's own messages never count as unread.
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, new String[]{"count(*)"},
                "session_identifier=? AND is_read=0 AND sender<>?", new String[]{session.getSessionIdentifier(), String.valueOf(uid())}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    private ConversationMessage getLastMessage() {
        ConversationMessage message = null;
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, ConversationMessageBuilder.PROJECTION,
                "session_identifier=?", new String[]{session.getSessionIdentifier()}, "_id DESC LIMIT 1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                message = ConversationMessageBuilder.build(cursor);
            }
            cursor.close();
        }
        return message;
    }

    /** One line telling what a message is: its text, or the kind of its body. */
    public static String getDigest(ConversationMessage message) {
        switch (BodyType.fromCode(message.bodyType)) {
            case TEXT:
                MessageDTO dto = GsonHelper.fromJson(message.json, MessageDTO.class);
                // Only text bodies are read from the JSON; JSON that does not parse, or a null
                // body, gives "".
                return dto == null || dto.getBody() == null ? "" : dto.getBody();
            case IMAGE:
                return "[图片]";
            case AUDIO:
                return "[语音]";
            case LINK:
                return "[链接]";
            // Body types without a label of their own share one placeholder.
            default:
                return "[新消息]";
        }
    }

    /** The snapshot of this session as it is now; its unread count and mute flag included. */
    public MessageSnapshot make() {
        MessageSnapshot snapshot = new MessageSnapshot();
        snapshot.type = MessageSnapshotType.MESSAGE_SESSION;
        // The session identifier is the key that updateSnapshots and the other snapshot queries
        // match on.
        snapshot.key = session.getSessionIdentifier();
        snapshot.title = getSessionTitle();
        MessageChannel peer = session.getSessionPeerMember(uid());
        if (peer != null) {
            snapshot.icon = info((isGroup() ? "group/avatar/" : "user/avatar/") + peer.getChannelToken());
            snapshot.peerChannelToken = session.getSessionPeerMemberId(uid());
        }
        // Message type and mute are keyed by the session's assist key, while name and avatar use
        // the peer's channel token.
        String assistKey = session.getSessionAssistInfoKey(uid());
        snapshot.messageType = info((isGroup() ? "group/message/type/" : "user/message/type/") + assistKey);
        String mute = info((isGroup() ? "group/message/mute/" : "user/message/mute/") + assistKey);
        // Only "1" or "true", in any letter case, mute the session; a missing or other value
        // leaves it unmuted.
        snapshot.isMute = "1".equals(mute) || "true".equalsIgnoreCase(mute);
        if (!Utils.isNullString(session.getCategoryId())) {
            try {
                // A category id that is not a number becomes 0; an empty one leaves the snapshot's
                // default.
                snapshot.categoryId = Long.parseLong(session.getCategoryId());
            } catch (NumberFormatException e) {
                snapshot.categoryId = 0;
            }
        }
        ConversationMessage last = getLastMessage();
        // A session with no messages leaves content, time and state unset.
        if (last != null) {
            snapshot.content = getDigest(last);
            snapshot.time = last.createTime;
            snapshot.state = last.state;
        }
        snapshot.unreadCount = getUnreadCount();
        // The draft text and its time are copied so the list can show an unsent draft.
        ConversationDraft draft = ConversationEditCache.getEditTextCache(context, session.getSessionIdentifier());
        if (draft != null) {
            snapshot.editCache = draft.getText();
            snapshot.editCacheTime = draft.getTime();
        }
        return snapshot;
    }

    /** The notification of the newest message of this session, or null when it has none. */
    public NotificationUtils.Model getNotification() {
        if (session == null) {
            return null;
        }
        ConversationMessage last = getLastMessage();
        if (last == null) {
            return null;
        }
        ConversationConfig config = new ConversationConfig();
        config.messageSession = session;
        // The conversation screen reopens from a JSON config that holds only this session.
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(ConversationActivity.KEY_CONFIG, ConversationConfig.toJson(config));
        // Needed when an activity is started from a context that is not itself an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        NotificationUtils.Model model = new NotificationUtils.Model();
        // Every session uses notification id 1 and request code 1, so each new notification
        // replaces the last. FLAG_UPDATE_CURRENT then puts the newest session's config into the
        // shared PendingIntent.
        model.id = 1;
        model.title = getSessionTitle();
        model.content = getDigest(last);
        model.action = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return model;
    }
}

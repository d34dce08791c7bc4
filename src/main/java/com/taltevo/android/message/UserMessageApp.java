/*
 * Receives batches of incoming messages, stores them in the local conversation cache through a
 * content provider, and decides whether to raise an alert for the newest one. Each batch flows
 * through the blocker, is turned into conversation rows tied to a session, and is bulk-inserted.
 * Afterwards, each affected session has its snapshot rebuilt and its session, user and group info
 * refreshed through AssistInfoLoader. Notification state (last notified message, session and time,
 * and the active session) is shared between onMessage, calculateNotification,
 * setActiveMessageSession and the delete and clear methods, which cancel notification id 1 when it
 * belongs to the session they touch.
 */
package com.taltevo.android.message;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.ConversationEditCache;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.message.conversation.AssistInfoLoader;
import com.taltevo.android.message.conversation.AssistInfoProvider;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.MessageSnapshotMaker;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.data.ConversationMessageBuilder;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.data.MessageSnapshotBuilder;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.IAppMessageListener;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.tools.NotificationUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MessageDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Owns one MessageSessionManager, AssistInfoProvider and MessageBlocker, all built from the same
 * Context. The session manager is given the locally stored uid, so session lookups are made
 * relative to the current user.
 */
public class UserMessageApp implements IAppMessageListener {

    public static final String TAG = "UserMessageApp";
    public MessageBlocker messageBlocker;

    public Context context;

    public MessageSessionManager messageSessionManager;
    public AssistInfoProvider assistInfoProvider;


    public UserMessageApp(Context context) {
        this.context = context;
        messageSessionManager = new MessageSessionManager(context);
        messageSessionManager.setUid(LocalPreferences.getUid(this.context));
        assistInfoProvider = new AssistInfoProvider(context);
        messageBlocker = new MessageBlocker(context, messageSessionManager);
        // Notifications start enabled, so calculateNotification posts system notifications until
        // enableNotification(false) switches it to the vibrate and sound path.
        supportNotification = true;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The player is prepared once here and reused for every alert instead of being created per
        // message.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
        try {
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.zl_notification));
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Rewinding on completion lets the next mediaPlayer.start() in
                    // calculateNotification play the sound from the beginning again.
                    mp.seekTo(0);
                }
            });
            mediaPlayer.prepare();
        } catch (IOException e) {
            // If the resource cannot be loaded, the exception is only printed and the player stays
            // unprepared.
            e.printStackTrace();
        }
    }

    /**
     * Moves every cached conversation message whose state column is 1 to state 2 in a single
     * provider update.
     */
    private void assureLocalMessageStatus() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("state", 2);
        context.getContentResolver().update(CacheProvider.CacheUri.CONVERSATION_MESSAGE, contentValues, "state=1", null);
    }

    // ---------- Begin Notification ----------------------------
    public boolean supportNotification;
    
    /**
     * lastNotifyMessageID and lastNotifyTime start at 0, so the first call to
     * calculateNotification is never throttled or treated as a repeat.
     */
    public String lastNotifySessionIdentifier;
    public int lastNotifyMessageID;
    /**
     * While set, onMessage marks this session's incoming messages as read and
     * calculateNotification never alerts for it.
     */
    public MessageSession activeSession;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    public long lastNotifyTime;

    /**
     * Throttles alerts to at most one per 2000 ms. For example, with lastNotifyTime 10,000, a call
     * at 11,500 returns at once (difference 1,500), while a call at 12,001 goes on to check the
     * newest message; Math.abs also blocks alerts if the clock has moved backwards by up to two
     * seconds.
     */
    public void calculateNotification() {
        if (Math.abs(System.currentTimeMillis() - lastNotifyTime) <= 2000) {
            return;
        }
        ConversationMessage lastMessage = null;
        // The LIMIT clause is appended to the sort order so the provider returns only the row with
        // the highest _id, treated here as the newest cached message.
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, ConversationMessageBuilder.PROJECTION, null, null, "_id DESC LIMIT 1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                lastMessage = ConversationMessageBuilder.build(cursor);
            }
            cursor.close();
        }
        if (null != lastMessage) {
            // Skips messages that are already read, were already alerted (same _id as the last
            // alert), or were sent by the local user.
            if (lastMessage.isRead || lastNotifyMessageID == lastMessage._id || lastMessage.sender == LocalPreferences.getUid(context)) {
                return;
            }
            if (activeSession != null && lastMessage.sessionIdentifier.equals(activeSession.getSessionIdentifier())) {
                return;
            }
            // A missing snapshot counts as not muted in both branches below.
            MessageSnapshot snapshot = ConversationUtils.getMessageSnapshots(context, lastMessage.sessionIdentifier);
            // 通知
            if (supportNotification) {
                // Goes through the application-wide instance rather than this object's own manager
                // to resolve the session for the notification content.
                MessageSession session = TaltevoApp.getUserMessageApp().getMessageSession(lastMessage.sessionIdentifier);
                MessageSnapshotMaker maker = new MessageSnapshotMaker(context, session);
                if (null == snapshot || !snapshot.isMute) {
                    // getNotification may return null, in which case nothing is posted but the
                    // message is still recorded below as notified.
                    NotificationUtils.Model model = maker.getNotification();
                    if (null != model)
                        model.sendOut(context);
                }
            } else if (null == snapshot || !snapshot.isMute) {
                // With system notifications off, a muted-free message only triggers a 200 ms
                // vibration and/or the bundled sound, each gated by its own shared preference.
                if (SharedPreferenceManager.getNotificationVibraton(context)) {
                    vibrator.vibrate(200L);
                }
                if (SharedPreferenceManager.getNotificationVoice(context)) {
                    mediaPlayer.start();
                }
            }

            // Recorded even when the session is muted, so a muted message still counts as handled
            // and resets the 2000 ms window.
            lastNotifyMessageID = lastMessage._id;
            lastNotifyTime = System.currentTimeMillis();
            lastNotifySessionIdentifier = lastMessage.sessionIdentifier;
        }
    }

    /**
     * Turning notifications off also removes any notification already shown under id 1, the same
     * id the delete, clear and activation paths cancel.
     */
    public void enableNotification(boolean enable) {
        supportNotification = enable;
        if (!enable) {
            NotificationUtils.cancelNotification(context, 1);
        }
    }
    
    // ---------- End Notification -------------------------------

    private void loadAssistInfo(final MessageSession session, HashSet<UserInfoRefreshRequest> userRequests, HashSet<GroupInfoRefreshRequest> groupRequests) {
        // One loader serves all refresh requests for a session; its listener is attached before
        // any refresh call so a change they report rebuilds that session's snapshot. Null sets are
        // skipped, which happens when onMessage has already removed them from its maps.
        final String sessionIdentifier = session.getSessionIdentifier();
        AssistInfoLoader assistInfoLoader = new AssistInfoLoader(context, sessionIdentifier);
        assistInfoLoader.setListener(new AssistInfoLoader.OnAssistInfoListener() {

            @Override
            public void onChanged() {
                ConversationUtils.makeMessageSnapshot(context, session);
            }

        });
        if (userRequests != null) {
            for (UserInfoRefreshRequest request : userRequests) {
                assistInfoLoader.refreshUserInfo(request.userId, request.groupId);
            }
        }
        if (groupRequests != null) {
            for (GroupInfoRefreshRequest request : groupRequests) {
                assistInfoLoader.refreshGroupInfo(request.groupId);
            }
        }
    }

    /**
     * Refreshes the info for the session's peer: a group channel uses the channel token as a group
     * id; otherwise a session with a category id and no hotline conversation id uses the category
     * id; anything else uses the channel token as a user id. It returns early when there is no
     * snapshot, no session, no peer channel for the local uid, or an empty channel type. A
     * non-numeric token or category id makes Long.valueOf throw NumberFormatException, which is
     * not caught here.
     */
    private void saveMessageSessionInfo(final MessageSession session, MessageSnapshot snapshot) {
        if (snapshot == null || session == null) return;
        final String sessionIdentifier = session.getSessionIdentifier();
        MessageChannel messageChannel = session.getSessionPeerMember(LocalPreferences.getUid(context));
        if (messageChannel == null || Utils.isNullString(messageChannel.getChannelType())) {
            return;
        }
        AssistInfoLoader assistInfoLoader = new AssistInfoLoader(context, sessionIdentifier);
        assistInfoLoader.setListener(new AssistInfoLoader.OnAssistInfoListener() {
            @Override
            public void onChanged() {
                ConversationUtils.makeMessageSnapshot(context, session);
            }
        });
        if (messageChannel.getChannelType().equals(ChannelType.GROUP.getCode())) {
            assistInfoLoader.refreshMessageSessionInfo(Long.valueOf(messageChannel.getChannelToken()), EntityType.GROUP.getCode());
        } else if (!Utils.isNullString(session.getCategoryId()) && Utils.isNullString(session.getHotlineConversationId())) {
            assistInfoLoader.refreshMessageSessionInfo(Long.valueOf(session.getCategoryId()), EntityType.MESSAGE_CATEGORY.getCode());
        } else {
            assistInfoLoader.refreshMessageSessionInfo(Long.valueOf(messageChannel.getChannelToken()), EntityType.USER.getCode());
        }
    }

    /**
     * Key for one user-info refresh. A null groupId means the user is looked up without group
     * context.
     */
    public class UserInfoRefreshRequest{
        public Long userId;
        public Long groupId;

        public UserInfoRefreshRequest(Long userId, Long groupId) {
            this.userId = userId;
            this.groupId = groupId;
        }

        /**
         * Two null ids compare equal, and a null id never equals a non-null one; both userId and
         * groupId must match.
         */
        @Override
        public boolean equals(Object obj) {
            if(null != obj){
                if(this.userId != null || ((UserInfoRefreshRequest)obj).userId != null){
                    if(this.userId == null || !this.userId.equals(((UserInfoRefreshRequest)obj).userId))
                        return false;
                }
                if(this.groupId != null || ((UserInfoRefreshRequest)obj).groupId != null){
                    if(this.groupId == null || !this.groupId.equals(((UserInfoRefreshRequest)obj).groupId))
                        return false;
                }
                return true;
            }
            return false;
        }

        /**
         * Returns 0 for any request without a group. Otherwise it returns the hash of
         * "userId,groupId", whose comma keeps (1, 23) and (12, 3) distinct.
         */
        public int getKey(){
            if(this.groupId == null){
                return 0;
            }
            else{
                return (this.userId + "," + this.groupId).hashCode();
            }
        }

        /**
         * Hashes the plain concatenation, so (12, 3) and (1, 23) both hash "123"; equals still
         * tells them apart. A null id is appended as "null", which keeps equal requests on the
         * same hash.
         */
        @Override
        public int hashCode() {
            return ("" + this.userId + this.groupId).hashCode();
        }

        public boolean isValid() {
            return userId != null;
        }
    }

    /**
     * Key for one group-info refresh. onMessage collects these in a HashSet so each group is
     * refreshed once per session per batch.
     */
    public class GroupInfoRefreshRequest{
        public Long groupId;

        public GroupInfoRefreshRequest(Long groupId) {
            this.groupId = groupId;
        }

        @Override
        public boolean equals(Object obj) {
            if(null != obj){
                if(this.groupId != null || ((GroupInfoRefreshRequest)obj).groupId != null){
                    if(this.groupId == null || !this.groupId.equals(((GroupInfoRefreshRequest)obj).groupId))
                        return false;
                }
                return true;
            }
            return false;
        }

        /**
         * Hashes by groupId when present, and falls back to the identity hash when it is null.
         */
        @Override
        public int hashCode() {
            if(this.groupId == null){
                return super.hashCode();
            }
            else
                return this.groupId.hashCode();
        }

        public boolean isValid() {
            return groupId != null;
        }
    }

    /**
     * Refreshes only the sender's user info, without group context, and only for messages that
     * carry meta. The listener that rebuilds the snapshot is attached after the refresh call.
     */
    @Deprecated
    private void saveUserInfo(final MessageSession session, final MessageDTO messageDTO) {
        if (messageDTO.getMeta() == null) return;
        final String sessionIdentifier = session.getSessionIdentifier();
        AssistInfoLoader assistInfoLoader = new AssistInfoLoader(context, sessionIdentifier);
        assistInfoLoader.refreshUserInfo(messageDTO.getSenderUid(), null);
        assistInfoLoader.setListener(new AssistInfoLoader.OnAssistInfoListener() {
            @Override
            public void onChanged() {
                ConversationUtils.makeMessageSnapshot(context, session);
            }
        });
    }

    /**
     * Processes a whole batch before touching the UI. Unless it is null or blocked, each message
     * becomes a row at its own index, its session is collected once, and user and group refresh
     * requests are grouped by session identifier. Rows are then written with one bulkInsert, each
     * session's snapshot and info are rebuilt, and calculateNotification runs once for the batch.
     */
    @Override
    public void onMessage(List<MessageDTO> messageDTOArray) {
        if (null == messageDTOArray || 0 == messageDTOArray.size()) {
            return;
        }
        ArrayList<MessageSession> requestSession = new ArrayList<>();
        Map<String/* sessionIdentifier */, HashSet<GroupInfoRefreshRequest>> sessionGroupsMap = new HashMap<>();
        Map<String/* sessionIdentifier */, HashSet<UserInfoRefreshRequest>> sessionUsersMap = new HashMap<>();

        ContentValues[] contentValues = new ContentValues[messageDTOArray.size()];
        for (int i = 0; i < contentValues.length; i++) {
            MessageDTO messageDTO = messageDTOArray.get(i);
            if (null != messageDTO) {
                // A blocked message is dropped before its session is resolved, so it creates no
                // row, session entry or refresh request.
                if (messageBlocker.judge(messageDTO)) {
                    continue;
                }
                MessageSession session = messageSessionManager.getSessionFromRemoteMessage(messageDTO);
                ConversationMessage convertedMessage = ConversationUtils.convertMsg(session, messageDTO);
                // A message arriving in the session currently open is stored as read, which later
                // stops calculateNotification from alerting for it.
                if (activeSession != null && session.getSessionIdentifier().equals(activeSession.getSessionIdentifier())) {
                    convertedMessage.isRead = true;
                }
                // The list keeps sessions in first-seen order without duplicates, so each
                // session's snapshot is rebuilt once per batch.
                if (!requestSession.contains(session)) {
                    requestSession.add(session);
                }
                convertedMessage.isRemote = true;
                contentValues[i] = ConversationMessageBuilder.toContentValues(convertedMessage);
                if (!sessionGroupsMap.containsKey(session.getSessionIdentifier()) || sessionGroupsMap.get(session.getSessionIdentifier()) == null) {
                    sessionGroupsMap.put(session.getSessionIdentifier(), new HashSet<GroupInfoRefreshRequest>());
                }
                if (!sessionUsersMap.containsKey(session.getSessionIdentifier()) || sessionUsersMap.get(session.getSessionIdentifier()) == null) {
                    sessionUsersMap.put(session.getSessionIdentifier(), new HashSet<UserInfoRefreshRequest>());
                }
                String sessionId = session.getSessionIdentifier();
                // For a group channel with token "42" from sender 7, this adds group request 42
                // and user request (7, 42). A non-numeric token is printed and skipped.
                for (MessageChannel channel : messageDTO.getChannels()) {
                    if (channel != null && !Utils.isNullString(channel.getChannelType()) && channel.getChannelType().equals("group")) {
                        try {
                            Long groupId = Long.parseLong(channel.getChannelToken());
                            sessionGroupsMap.get(sessionId).add(new GroupInfoRefreshRequest(groupId));
                            sessionUsersMap.get(sessionId).add(new UserInfoRefreshRequest(messageDTO.getSenderUid(), groupId));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    // Falls back to a sender-only request (7, null) when the session has no user
                    // request yet. The check runs inside the channel loop, so it never fires for a
                    // message with no channels, and it stays off once an earlier message in the
                    // batch already added a request for that session.
                    if(sessionUsersMap.get(sessionId).size() == 0){
                        sessionUsersMap.get(sessionId).add(new UserInfoRefreshRequest(messageDTO.getSenderUid(), null));
                    }
                }

            }
        }
        // One bulk write for the whole batch happens before any snapshot is rebuilt, so the
        // snapshots see the new rows.
        context.getContentResolver().bulkInsert(CacheProvider.CacheUri.CONVERSATION_MESSAGE, contentValues);
        for (MessageSession session : requestSession) {
            MessageSnapshot snapshot = ConversationUtils.makeMessageSnapshot(context, session);
            saveMessageSessionInfo(session, snapshot);
            String sessionIdentifier = session.getSessionIdentifier();
            // remove hands each session's sets to loadAssistInfo and drops them from the maps in
            // the same step.
            if(sessionUsersMap.containsKey(sessionIdentifier) || sessionGroupsMap.containsKey(sessionIdentifier))
            loadAssistInfo(session, sessionUsersMap.remove(sessionIdentifier), sessionGroupsMap.remove(sessionIdentifier));
        }

        // Runs after the insert so the newest-message query sees this batch.
        calculateNotification();
    }

    /**
     * Real-time messages are only passed through the blocker; its verdict is ignored and nothing
     * is stored or notified.
     */
    @Override
    public void onHandleRealTimeMessage(MessageDTO messageDTO) {
        if (null != messageDTO && null != messageBlocker) {
            messageBlocker.judge(messageDTO);
        }
    }

    /**
     * Removes everything kept for the session: its messages, assist info, snapshot row (type 1
     * keyed by the session identifier), the session itself and its edit cache. Any notification
     * shown for it is cancelled first.
     */
    public void deleteMessage(String session) {
        if (null == session) {
            return;
        }
        if (null != lastNotifySessionIdentifier && lastNotifySessionIdentifier.equals(session)) {
            NotificationUtils.cancelNotification(context, 1);
        }

        context.getContentResolver().delete(CacheProvider.CacheUri.CONVERSATION_MESSAGE, "session_identifier=?", new String[]{session});
        // assist info
        String selection = String.format("%s=?", "session_identifier");
        context.getContentResolver().delete(CacheProvider.CacheUri.ASSIST_INFO, selection, new String[]{session});

        // session snapshot
        selection = String.format("%s=%d AND %s=?", "type", 1, "key");
        context.getContentResolver().delete(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, selection, new String[]{session});

        // message sessions
        messageSessionManager.deleteMessageSession(session);

        // 删除会话编辑缓存
        ConversationEditCache.delete(context, session);
    }

    /**
     * Empties the conversation but keeps the session. Messages are deleted, the snapshot content
     * is cleared and its unread count is set to 0, and the snapshot row stays for the conversation
     * list.
     */
    public void clearConversation(String sessionIdentifier) {
        if (null == sessionIdentifier) {
            return;
        }
        if(null != lastNotifySessionIdentifier && lastNotifySessionIdentifier.equals(sessionIdentifier)){
            NotificationUtils.cancelNotification(context, 1);
        }
        context.getContentResolver().delete(CacheProvider.CacheUri.CONVERSATION_MESSAGE, "session_identifier=?", new String[]{sessionIdentifier});
        ConversationUtils.clearMessageSnapshotContent(context, sessionIdentifier);
        MessageSnapshot snapshot = ConversationUtils.getMessageSnapshots(context, sessionIdentifier);
        if (null != snapshot) {
            snapshot.unreadCount = 0;
            ConversationUtils.updateSnapshots(context, snapshot);
        }
    }

    /**
     * Passing a session marks it as open and cancels a notification shown for it. Passing null
     * closes the current one, whose snapshot and peer info are rebuilt first so it reflects the
     * messages read while it was open.
     */
    public void setActiveMessageSession(MessageSession session) {
        if (session != null) {
            activeSession = session;
            if (lastNotifySessionIdentifier!=null && lastNotifySessionIdentifier.equals(activeSession.getSessionIdentifier())) {
                NotificationUtils.cancelNotification(context, 1);
            }
        } else {
            if (activeSession != null) {
                MessageSnapshot snapshot = ConversationUtils.makeMessageSnapshot(context, activeSession);
                saveMessageSessionInfo(activeSession, snapshot);
            }
            activeSession = null;
        }
    }

    public MessageSessionManager getMessageSessionManager() {
        return messageSessionManager;
    }

    public MessageSession getMessageSession(String sessionIdentifier) {
        return messageSessionManager.getMessageSession(sessionIdentifier);
    }

    /**
     * Sums unread_count over every snapshot with unread messages, muted ones included.
     */
    public int getUnreadCount() {
        int count = 0;
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, MessageSnapshotBuilder.PROJECTION,
                "unread_count > 0", null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                MessageSnapshot messageSnapshot = MessageSnapshotBuilder.build(cursor);
                count += messageSnapshot.unreadCount;
            }
            cursor.close();
        }
        return count;
    }

    /**
     * Like getUnreadCount, but rows with a nonzero is_mute are excluded.
     */
    public int getUnreadCountWithoutMute() {
        int count = 0;
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, MessageSnapshotBuilder.PROJECTION,
                "unread_count > 0 AND is_mute = 0", null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                MessageSnapshot messageSnapshot = MessageSnapshotBuilder.build(cursor);
                count += messageSnapshot.unreadCount;
            }
            cursor.close();
        }
        return count;
    }

    /**
     * Uses the same selection as getUnreadCountWithoutMute, so both return the same total.
     */
    public int getUnreadCountWithoutMuteNotice() {
        int count = 0;
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, MessageSnapshotBuilder.PROJECTION,
                "unread_count > 0 AND is_mute = 0", null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                MessageSnapshot messageSnapshot = MessageSnapshotBuilder.build(cursor);
                count += messageSnapshot.unreadCount;
            }
            cursor.close();
        }
        return count;
    }

    public AssistInfoProvider getAssistInfoProvider() {
        return assistInfoProvider;
    }
}

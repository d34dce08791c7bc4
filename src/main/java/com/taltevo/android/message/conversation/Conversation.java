/*
 * Manages one conversation's message rows in the cache content provider: it sends, resends, pages,
 * counts, deletes and marks them read. Queries filter with config.selection, so the config given
 * to the constructor decides which rows belong to this conversation, and extra conditions are
 * appended with AND. Sending and resending go to LocalTextMessage, LocalImageMessage,
 * LocalAudioMessage or LocalLinkMessage, each built from this object and the config's session.
 * Titles, user names and avatars come from the AssistInfoProvider taken from TaltevoApp, with
 * group details from GroupCacheSupport and titles of non-group sessions from MessageSnapshotMaker.
 * Paging uses a fixed page size of 15 rows.
 */
package com.taltevo.android.message.conversation;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.message.conversation.data.BodyType;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.data.ConversationMessageBuilder;
import com.taltevo.android.message.conversation.data.LocalAudioMessage;
import com.taltevo.android.message.conversation.data.LocalImageMessage;
import com.taltevo.android.message.conversation.data.LocalLinkMessage;
import com.taltevo.android.message.conversation.data.LocalTextMessage;
import com.taltevo.android.message.conversation.data.Path;
import com.taltevo.android.message.conversation.data.PathObject;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupNameEmptyFlag;
import com.taltevo.rest.group.GroupPrivacy;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class Conversation {
    public static final String TAG = "Conversation";
    /**
     * Single-column projection whose one result row holds the number of matching rows, read back
     * with getInt(0).
     */
    public static final String[] PROJECTION_COUNT = {"count(*)"};
    /**
     * Parent path under which each loaded message is keyed by its row id when passed to
     * ConversationMessageBuilder.loadOrUpdate.
     */
    public static final Path ITEM_PATH = Path.fromString("/ConversationMessage");

    @Getter
    public final Context context;
    @Getter
    public ConversationConfig config;
    @Getter
    public AssistInfoProvider assistInfoProvider;
    public MessageSnapshotMaker snapshotMaker;
    @Getter
    @Setter
    public OnOperationListener onOperationListener;


    /**
     * Requires a non-null config, because config.messageSession is read here to build the snapshot
     * maker.
     */
    public Conversation(Context context, ConversationConfig config) {
        this.context = context;
        this.config = config;
        this.assistInfoProvider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
        snapshotMaker = new MessageSnapshotMaker(context, config.messageSession);
    }

    /**
     * Loads the single row with this id and rebuilds it as a ConversationMessage. It then hands it
     * to the sender class that matches its body type. Returns silently when no row exists.
     */
    public void resendMessage(int id) {
        Uri uri = ContentUris.withAppendedId(CacheProvider.CacheUri.CONVERSATION_MESSAGE, id);
        ConversationMessage message = null;
        Cursor cursor = context.getContentResolver().query(uri, ConversationMessageBuilder.PROJECTION, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                message = ConversationMessageBuilder.build(cursor);
            }
            cursor.close();
        }
        // only messages in state 2 can be resent
        if (message == null || message.state != 2) {
            return;
        }
        // Link messages are built without the conversation id, unlike the other three types. Any
        // other body type is logged, and the user is shown msg_cannot_resend.
        switch (BodyType.fromCode(message.bodyType)) {
            case TEXT:
                LocalTextMessage localTextMessage = new LocalTextMessage(Conversation.this, config.messageSession, config.conversationId);
                localTextMessage.resend(message);
                break;
            case IMAGE:
                LocalImageMessage localImageMessage = new LocalImageMessage(Conversation.this, config.messageSession, config.conversationId);
                localImageMessage.resend(message);
                break;
            case AUDIO:
                LocalAudioMessage localAudioMessage = new LocalAudioMessage(Conversation.this, config.messageSession, config.conversationId);
                localAudioMessage.resend(message);
                break;
            case LINK:
                LocalLinkMessage localLinkMessage = new LocalLinkMessage(Conversation.this, config.messageSession);
                localLinkMessage.resend(message);
                break;
            default:
                ELog.e(TAG, "resendMessage 类型没有找到无法重发：" + message.bodyType);
                ToastManager.showToastShort(context, R.string.msg_cannot_resend);
                break;
        }
    }

    /**
     * Returns without sending when Utils.isNullString reports the path. Otherwise the path and
     * duration are set on a new LocalAudioMessage, which is then executed.
     */
    public void sendAudio(String audioFilePath, int duration) {
        ELog.d(TAG, "sendAudio " + audioFilePath);
        if (Utils.isNullString(audioFilePath)) {
            return;
        }

        new LocalAudioMessage(Conversation.this, config.messageSession, config.conversationId)
                .setAudio(audioFilePath, duration)
                .execute();
    }

    /**
     * Unlike the other send methods, no check is made on the text before it goes to
     * LocalTextMessage.
     */
    public void sendText(String text) {
        new LocalTextMessage(Conversation.this, config.messageSession, config.conversationId)
                .setText(text)
                .execute();
    }

    public void sendImage(String imagePath) {
        ELog.d(TAG, "sendImage " + imagePath);
        if (Utils.isNullString(imagePath)) {
            return;
        }

        new LocalImageMessage(Conversation.this, config.messageSession, config.conversationId)
                .setImagePath(imagePath)
                .execute();
    }

    /**
     * Only the url is checked; title, icon and digest are passed on as given, and LocalLinkMessage
     * gets no conversation id.
     */
    public void sendLink(String title, String icon, String digest, String url) {
        ELog.d(TAG, "title : " + title + "; coverUrl : " + icon + "; content : " + digest + "; actionUrl : " + url);
        if (Utils.isNullString(url)) {
            return;
        }
        new LocalLinkMessage(Conversation.this, config.messageSession)
                .setLink(title, icon, digest, url).execute();
    }

    /**
     * Treats page as the number of pages loaded so far and returns the last page*15 rows, in
     * config.sortOrder, as one window. Example with 40 rows: page 1 gives offset 25 and limit
     * "25,15". Page 3 gives 40-45, which is negative, so offset 0 and limit "0,45". When earlier
     * pages already cover every row, offset 0 is used. Pages below 1 count as 1.
     */
    public List<PathObject> getMessagesFromDB(int page) {
        if (page <= 0) {
            page = 1;
        }

        int count = getCount();
        int offset;
        if (count > (page - 1) * 15) {
            offset = count - page * 15;
            if (offset < 0) {
                offset = 0;
            }
        } else {
            offset = 0;
        }
        return getMessagesFromDB(offset, page * 15);
    }

    /**
     * Returns every image row of this conversation in config.sortOrder, without paging. Each
     * object is built the same way as in the paged query.
     */
    public List<PathObject> getAllImageMessage() {
        List<PathObject> list = new ArrayList<>();
        String selection;
        selection = config.selection + " AND body_type='IMAGE'";
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, ConversationMessageBuilder.PROJECTION,
                selection,
                null, config.sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                Path path = ITEM_PATH.getChild(id);
                PathObject message = ConversationMessageBuilder.loadOrUpdate(path, cursor);
                list.add(message);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * start and pageSize reach the provider as its "limit" query parameter in the form
     * "start,pageSize". Column 0 of each row is read as the id that names the message's path under
     * ITEM_PATH.
     */
    public List<PathObject> getMessagesFromDB(int start, int pageSize) {
        List<PathObject> list = new ArrayList<>();
        Uri uri = CacheProvider.CacheUri.CONVERSATION_MESSAGE.buildUpon().appendQueryParameter("limit", start + "," + pageSize).build();
        Cursor cursor = context.getContentResolver().query(uri, ConversationMessageBuilder.PROJECTION, config.selection, null, config.sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                Path path = ITEM_PATH.getChild(id);
                PathObject message = ConversationMessageBuilder.loadOrUpdate(path, cursor);
                list.add(message);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Deletes by row id alone; config.selection is not applied here.
     */
    public void deleteMessage(int id) {
        Uri uri = ContentUris.withAppendedId(CacheProvider.CacheUri.CONVERSATION_MESSAGE, id);
        context.getContentResolver().delete(uri, null, null);
    }

    /**
     * Counts the rows matching config.selection, and gives 0 when the provider returns no cursor.
     */
    public int getCount() {
        int count = 0;
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, PROJECTION_COUNT, config.selection, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        }
        return count;
    }

    public int getTotalPage() {
        int count = getCount();
        // Rounds count/15 up: 31 rows give 2 full pages plus 1, so 3, while 30 rows give exactly
        // 2.
        return count / 15 + ((count % 15) > 0 ? 1 : 0);
    }

    /**
     * Counts this conversation's rows with _id at or above messageId and rounds that up to pages
     * of 15, so pages are counted from the highest id. For example, 16 such rows give page 2, and
     * an id above every row gives 0.
     */
    public int findPage(int messageId) {
        int page = -1;
        String selection = config.selection + " AND _id >= " + messageId;
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, PROJECTION_COUNT, selection, null, null);
        int count = 0;
        if (cursor != null) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        }
        if (count >= 0) {
            page = count / 15;
            if (count - page * 15 > 0) {
                page += 1;
            }
        }
        return page;
    }

    public int getLastConversationMessageId() {
        int id = -1;
        // The LIMIT clause rides inside the sort-order string so that only the highest _id is
        // fetched; -1 means no row matched.
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, new String[] {"_id"},
                config.selection, null, "_id DESC" + " LIMIT 1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                id = cursor.getInt(0);
            }
            cursor.close();
        }
        return id;
    }

    /**
     * Returns each sender id of this conversation once, one per row of the grouped query.
     */
    public ArrayList<Long> collectUserID() {
        ArrayList<Long> list = new ArrayList<>();
        // the selection closes the provider's parentheses to append a GROUP BY clause
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONVERSATION_MESSAGE, new String[] {
                        "sender"
                }, config.selection + ")) Group by sender, ((1",
                null,
                "_id DESC ");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(cursor.getLong(0));
            }
            cursor.close();
        }
        return list;
    }

    public String getTitle() {
        return getTitle(false);
    }

    /**
     * For group sessions, groupId is the first participant's channel token parsed as a long; a
     * non-numeric token throws NumberFormatException. The assist-info key group/name/<groupId>
     * supplies the default title. When needMemberCount is true and the cached group has a member
     * count, it is appended in parentheses, e.g. "Team(12)". Other sessions take their title from
     * snapshotMaker.
     */
    public String getTitle(boolean needMemberCount) {
        if (config != null && config.messageSession != null
                && config.messageSession.getSessionType() == MessageSessionType.GROUP_SESSION) {
            String title;

            long groupId = Long.valueOf(config.messageSession.getParticipants().get(0).getChannelToken());
            String appInfoKey = "group/name/" + groupId;
            title = assistInfoProvider.getMostAppropriateInfo(config.messageSession.getSessionIdentifier(), appInfoKey);

            GroupDTO groupDTO = GroupCacheSupport.getByGroupId(context, groupId);
            String memberCount = "";
            if (groupDTO != null && groupDTO.getMemberCount() != null && needMemberCount) {
                memberCount = "(" + groupDTO.getMemberCount() + ")";
            }
            // For private groups the "group/nameempty" flag decides the source. EMPTY uses the
            // cached group DTO name, falling back to "群聊". Otherwise the assist-info title is
            // returned, with the same fallback.
            if (groupDTO != null && groupDTO.getPrivateFlag() != null
                    && GroupPrivacy.PRIVATE == GroupPrivacy.fromCode(groupDTO.getPrivateFlag())) {
                GroupNameEmptyFlag emptyFlag = null;
                appInfoKey = "group/nameempty/" + groupId;
                String flag = assistInfoProvider.getMostAppropriateInfo(config.messageSession.getSessionIdentifier(), appInfoKey);
                if (flag != null) {
                    // The stored flag text is parsed as a byte before it is mapped to
                    // GroupNameEmptyFlag. A null flag leaves emptyFlag null, so the assist-info
                    // title is used.
                    emptyFlag = GroupNameEmptyFlag.fromCode(Byte.valueOf(flag));
                }
                if (null != emptyFlag && emptyFlag == GroupNameEmptyFlag.EMPTY) {
                    title = groupDTO.getName();
                    if (Utils.isNullString(title)) {
                        title = "群聊";
                    }
                    return title + memberCount;
                } else {
                    if (Utils.isNullString(title)) {
                        title = "群聊";
                    }
                    return title + memberCount;
                }
            }

            if (Utils.isNullString(title)) {
                title = "群聊";
            }
            return title + memberCount;
        }
        //其它的title展示规则，有snapshotMaker提供
        String sessionTitile = snapshotMaker.getSessionTitle();
        return sessionTitile;
    }

    /**
     * Falls back to the decimal user id when no name is stored, so the result is never null.
     */
    public String getUserName(long userId) {
        String title = null;
        String appInfoKey = "user/name/" + userId;
        title = assistInfoProvider.getMostAppropriateInfo(config.messageSession.getSessionIdentifier(), appInfoKey);

        return title == null ? String.valueOf(userId) : title;
    }

    /**
     * Unlike getUserName, returns null when no avatar is stored.
     */
    public String getUserAvatar(long userId) {
        String avatar = null;
        String appInfoKey = "user/avatar/" + userId;
        avatar = assistInfoProvider.getMostAppropriateInfo(config.messageSession.getSessionIdentifier(), appInfoKey);

        return avatar;
    }

    /**
     * First queries unread rows of this conversation with a limit of 1. The update that sets
     * is_read to 1 is issued only when that query yields a row, and it uses the same selection
     * without the limit.
     */
    public void setAllMessage2Read() {
        Uri uri = CacheProvider.CacheUri.CONVERSATION_MESSAGE.buildUpon().appendQueryParameter("limit", "1").build();

        String selection =  config.selection + " AND is_read=0";
        int count = 0;
        Cursor cursor = context.getContentResolver().query(uri, PROJECTION_COUNT, selection, null, null);
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        if (count > 0 ) {
            ContentValues values = new ContentValues();
            values.put("is_read", 1);
            context.getContentResolver().update(CacheProvider.CacheUri.CONVERSATION_MESSAGE, values, selection, null);
        }
    }

    /**
     * Delegates to snapshotMaker, and gives 0 when it is null.
     */
    public int getUnreadCount(){
        if(snapshotMaker != null){
            return snapshotMaker.getUnreadCount();
        }
        return 0;
    }

    /**
     * Listener type held in onOperationListener; nothing in this class calls it.
     */
    public interface OnOperationListener {
        void onApplyUser(long entityId, String name);
    }
}

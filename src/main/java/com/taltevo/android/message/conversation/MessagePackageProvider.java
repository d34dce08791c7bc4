/*
 * Feeds a conversation screen its list. load reads the newest activePage pages from Conversation
 * and turns each ConversationMessage into a MessagePackage, inserting time rows between them. It
 * then hands the array, the unread position and the image messages to the listener. Two content
 * observers on the main thread reload on any message-table change and forward assist-info changes.
 * Set the listener before loadBestPage or setActivePage, since load does nothing without one, and
 * call destroy to unregister the observers.
 */
package com.taltevo.android.message.conversation;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.data.BodyType;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.data.PathObject;
import com.taltevo.android.message.conversation.holder.DividerMsg;
import com.taltevo.android.message.conversation.holder.GeneralMsg;
import com.taltevo.android.message.conversation.holder.MessageHolderType;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.AudioBody;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the messages of a conversation page by page (the newest page is 1) into list rows, with a
 * time row wherever five minutes passed between two messages, and loads them again when the
 * stored messages or the assist info change.
 */
public class MessagePackageProvider {

    public interface OnDataLoadedListener {
        void onAssistInfoChanged();

        void onDataLoad(int total, int index, MessagePackage[] messages, int unreadIndex, List<ConversationMessage> imageMessages);
    }

    /**
     * Five minutes in milliseconds, 300000.
     */
    private static final long TIME_HINT_INTERVAL = 5 * 60 * 1000L;

    private final Conversation conversation;
    /**
     * Fixed for the provider's life, so later reloads still mark the same number of newest
     * messages as unread.
     */
    private final int unreadCount;
    private final ContentObserver messageObserver;
    private final ContentObserver assistInfoObserver;
    private OnDataLoadedListener onDataLoadedListener;
    private int activePage = 1;

    public MessagePackageProvider(Conversation conversation) {
        this.conversation = conversation;
        // Read before the conversation marks its messages read.
        this.unreadCount = conversation.getUnreadCount();
        // Both observers post to the main looper, so reloads and listener calls run on the UI
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        messageObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                load();
            }
        };
        assistInfoObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                if (onDataLoadedListener != null) {
                    onDataLoadedListener.onAssistInfoChanged();
                }
            }
        };
        // With true, descendant URIs are watched as well, and the observer does not filter, so a
        // change to any stored message reloads this list.
        conversation.getContext().getContentResolver().registerContentObserver(CacheProvider.CacheUri.CONVERSATION_MESSAGE, true, messageObserver);
        conversation.getContext().getContentResolver().registerContentObserver(CacheProvider.CacheUri.ASSIST_INFO, true, assistInfoObserver);
    }

    public void setOnDataLoadedListener(OnDataLoadedListener onDataLoadedListener) {
        this.onDataLoadedListener = onDataLoadedListener;
    }

    /** Loads the newest page, or as many pages as hold the unread messages. */
    public void loadBestPage() {
        // Rounds the unread count up to pages of 15: 31 unread gives 2 + 1 = 3 pages and 0 unread
        // gives 0. The result is then capped at the total page count and raised to at least page
        // 1.
        int pages = unreadCount / 15 + (unreadCount % 15 > 0 ? 1 : 0);
        setActivePage(Math.max(1, Math.min(pages, conversation.getTotalPage())));
    }

    /** Loads the newest pages up to page. */
    public void setActivePage(int page) {
        // The page count stays in effect for the reloads the observers trigger later.
        activePage = page;
        load();
    }

    private void load() {
        if (onDataLoadedListener == null) {
            return;
        }
        List<PathObject> objects = conversation.getMessagesFromDB(activePage);
        long uid = LocalPreferences.getUid(conversation.getContext());
        List<MessagePackage> packages = new ArrayList<>();
        int unreadIndex = -1;
        // The unread messages are the newest unreadCount ones, at the end of the list: with 20
        // loaded and 3 unread, the first unread is at index 17. If unreadCount exceeds the number
        // loaded, the index is negative, matches no message, and unreadIndex stays -1.
        int firstUnread = objects.size() - unreadCount;
        // Starting at 0 makes the first message always get a time row.
        long lastTime = 0;
        for (int i = 0; i < objects.size(); i++) {
            // The elements are cast, so getMessagesFromDB must return ConversationMessage objects.
            ConversationMessage message = (ConversationMessage) objects.get(i);
            // The gap must be strictly more than five minutes. Messages at 10:00, 10:03 and 10:09
            // get time rows before 10:00 and 10:09; an exact five-minute gap gets none.
            if (message.createTime - lastTime > TIME_HINT_INTERVAL) {
                MessagePackage timeHint = new MessagePackage();
                timeHint.setType(MessageHolderType.TIME_HINT);
                timeHint.setData(new DividerMsg(DateFormat.format("MM-dd HH:mm", message.createTime)));
                packages.add(timeHint);
            }
            lastTime = message.createTime;
            if (i == firstUnread && unreadCount > 0) {
                // Taken after any time row is added, so unreadIndex points at the first unread
                // message row itself, not at the time row before it.
                unreadIndex = packages.size();
            }
            packages.add(toPackage(message, uid));
        }
        List<ConversationMessage> imageMessages = new ArrayList<>();
        // Collected from getAllImageMessage whatever activePage is.
        for (PathObject object : conversation.getAllImageMessage()) {
            imageMessages.add((ConversationMessage) object);
        }
        onDataLoadedListener.onDataLoad(conversation.getTotalPage(), activePage, packages.toArray(new MessagePackage[0]),
                unreadIndex, imageMessages);
    }

    private MessagePackage toPackage(ConversationMessage message, long uid) {
        GeneralMsg msg = new GeneralMsg();
        msg.conversationMessageId = message._id;
        // JSON that does not parse gives a blank DTO so the row still renders, and a sender
        // missing from the JSON is filled in from the stored row.
        msg.messageDTO = GsonHelper.fromJson(message.json, MessageDTO.class);
        if (msg.messageDTO == null) {
            msg.messageDTO = new MessageDTO();
        }
        if (msg.messageDTO.getSenderUid() == null) {
            msg.messageDTO.setSenderUid(message.sender);
        }
        // Comparing the sender with the signed-in uid chooses the SELF_ variants below.
        msg.myself = message.sender == uid;
        msg.isRemote = message.isRemote;
        msg.state = message.state;
        MessagePackage messagePackage = new MessagePackage();
        switch (BodyType.fromCode(message.bodyType)) {
            case IMAGE:
                // Image rows keep the raw body string, audio bodies are parsed into AudioBody, and
                // every other body type shows the text from getDigest.
                msg.body = msg.messageDTO.getBody();
                messagePackage.setType(msg.myself ? MessageHolderType.SELF_IMAGE : MessageHolderType.IMAGE);
                break;
            case AUDIO:
                msg.body = GsonHelper.fromJson(msg.messageDTO.getBody(), AudioBody.class);
                messagePackage.setType(msg.myself ? MessageHolderType.SELF_AUDIO : MessageHolderType.AUDIO);
                break;
            default:
                msg.body = MessageSnapshotMaker.getDigest(message);
                messagePackage.setType(msg.myself ? MessageHolderType.SELF_TEXT : MessageHolderType.TEXT);
                break;
        }
        messagePackage.setData(msg);
        return messagePackage;
    }

    public void destroy() {
        // Pairs with the two registrations in the constructor; Console.destroy calls this.
        conversation.getContext().getContentResolver().unregisterContentObserver(messageObserver);
        conversation.getContext().getContentResolver().unregisterContentObserver(assistInfoObserver);
    }
}

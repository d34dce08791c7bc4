/*
 * Drives one outgoing message through its lifecycle. execute builds the stored row and the
 * MessageDTO together, inserts the row, refreshes the session snapshot and calls prepare;
 * subclasses fill the body and may upload first, then send posts the DTO and the REST callbacks
 * record the outcome through updateState. resend repeats the flow for a stored row from its saved
 * JSON. conversationMessageId links every later state update to the row.
 */
package com.taltevo.android.message.conversation.data;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.ArrayList;

/**
 * A message the user sends: stored first as "sending" (state 1), then sent to the server
 * ("/message/sendMessage"), then marked sent (3) or failed (2).
 */
public abstract class LocalMessage implements RestCallback {

    public static final int STATE_SENDING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_SENT = 3;

    public final Conversation conversation;
    public final Context context;
    public final MessageSession session;
    public final String conversationId;
    /**
     * Row id returned by the insert, or taken from the resent row; 0 when the insert gave no uri.
     */
    public int conversationMessageId;
    public MessageDTO messageDTO;

    public LocalMessage(Conversation conversation, MessageSession session, String conversationId) {
        this.conversation = conversation;
        this.context = conversation.getContext();
        this.session = session;
        this.conversationId = conversationId;
    }

    /** The kind of body this message has. */
    public abstract BodyType getBodyType();

    /** Stores the message as being sent, and sends it when it is ready (prepare). */
    public void execute() {
        // Without a session there are no participants or identifier, so nothing is stored or sent.
        if (session == null) {
            return;
        }
        ConversationMessage message = new ConversationMessage();
        message.sessionIdentifier = session.getSessionIdentifier();
        message.sender = LocalPreferences.getUid(context);
        message.bodyType = getBodyType().getCode();
        message.createTime = System.currentTimeMillis();
        // Local messages are ordered by creation time: the store sequence equals createTime in
        // milliseconds.
        message.storeSequence = message.createTime;
        message.isRemote = false;
        // Own messages are stored as already read.
        message.isRead = true;
        message.state = STATE_SENDING;
        messageDTO = new MessageDTO();
        messageDTO.setSenderUid(message.sender);
        messageDTO.setChannels(new ArrayList<MessageChannel>(session.getParticipants()));
        messageDTO.setBodyType(message.bodyType);
        messageDTO.setCreateTime(message.createTime);
        // fillBody runs before the JSON is taken, so the stored row holds the body as first built;
        // for files that is a file: URI.
        fillBody(messageDTO);
        message.json = GsonHelper.toJson(messageDTO);
        Uri uri = context.getContentResolver().insert(CacheProvider.CacheUri.CONVERSATION_MESSAGE, ConversationMessageBuilder.toContentValues(message));
        conversationMessageId = uri == null ? 0 : (int) ContentUris.parseId(uri);
        // The snapshot is rebuilt after the insert so the session list shows the new message at
        // once.
        ConversationUtils.makeMessageSnapshot(context, session);
        prepare();
    }

    /** Sends a stored message that failed again. */
    public void resend(ConversationMessage message) {
        conversationMessageId = message._id;
        // When the stored JSON yields no DTO, the row is left as it is and nothing is sent.
        messageDTO = GsonHelper.fromJson(message.json, MessageDTO.class);
        if (messageDTO == null) {
            return;
        }
        // restoreBody must run before prepare, since file messages decide from it whether to
        // upload again.
        restoreBody(messageDTO);
        updateState(STATE_SENDING);
        prepare();
    }

    /** Puts the body of a new message into it. */
    public abstract void fillBody(MessageDTO dto);

    /** Takes what a resent message needs back from its stored body. */
    public void restoreBody(MessageDTO dto) {
    }

    /** Makes the body ready (an upload, for files) and sends; by default sends at once. */
    public void prepare() {
        send();
    }

    public void send() {
        RestRequestBase request = new RestRequestBase(context, messageDTO);
        request.setApi("/message/sendMessage");
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Writes the state together with the current DTO JSON, so a url set by onUploaded is kept: an
     * image sent after its upload is stored with its server url, and a later resend then skips the
     * upload.
     */
    public void updateState(int state) {
        ContentValues values = new ContentValues();
        values.put("state", state);
        if (messageDTO != null) {
            values.put("json", GsonHelper.toJson(messageDTO));
        }
        context.getContentResolver().update(CacheProvider.CacheUri.CONVERSATION_MESSAGE, values, "_id=?",
                new String[]{String.valueOf(conversationMessageId)});
        ConversationUtils.makeMessageSnapshot(context, session);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A completed request marks the row sent (STATE_SENT, 3) and an error marks it failed (2);
        // both refresh the snapshot through updateState.
        updateState(STATE_SENT);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        updateState(STATE_FAILED);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}

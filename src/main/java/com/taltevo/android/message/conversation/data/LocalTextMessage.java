/*
 * Plain text message: fillBody puts the text directly into the body, and the inherited prepare
 * sends it immediately with no upload.
 */
package com.taltevo.android.message.conversation.data;

import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.rest.messaging.MessageDTO;

/**
 * A text the user sends.
 */
public class LocalTextMessage extends LocalMessage {

    private String text;

    public LocalTextMessage(Conversation conversation, MessageSession session, String conversationId) {
        super(conversation, session, conversationId);
    }

    /**
     * Must be called before execute; otherwise the body is null.
     */
    public LocalTextMessage setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.TEXT;
    }

    @Override
    public void fillBody(MessageDTO dto) {
        dto.setBody(text);
    }
}

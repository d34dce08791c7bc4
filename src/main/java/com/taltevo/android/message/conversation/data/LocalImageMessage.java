/*
 * Image variant of the upload-then-send flow, with compression on: the body first holds the local
 * file as a file: URI, and onUploaded replaces it with the server url.
 */
package com.taltevo.android.message.conversation.data;

import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.rest.messaging.MessageDTO;

import java.io.File;

/**
 * An image the user sends; the body is the image's url (the local file until it is uploaded).
 */
public class LocalImageMessage extends LocalFileMessage {

    public LocalImageMessage(Conversation conversation, MessageSession session, String conversationId) {
        super(conversation, session, conversationId);
    }

    public LocalImageMessage setImagePath(String imagePath) {
        this.filePath = imagePath;
        return this;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.IMAGE;
    }

    @Override
    public boolean needCompress() {
        return true;
    }

    @Override
    public void fillBody(MessageDTO dto) {
        // Storing a file: URI lets restoreBody recover the local path if the message is resent
        // before its upload succeeded.
        dto.setBody(new File(filePath).toURI().toString());
    }

    @Override
    public void restoreBody(MessageDTO dto) {
        String body = dto.getBody();
        // Any other body is an already uploaded url; filePath stays unset and prepare sends
        // directly.
        if (body != null && body.startsWith("file:")) {
            filePath = new File(java.net.URI.create(body)).getPath();
        }
    }

    @Override
    public void prepare() {
        // Without a local file there is nothing to upload.
        if (filePath == null) {
            send();
        } else {
            super.prepare();
        }
    }

    @Override
    public void onUploaded(String url) {
        filePath = null;
        messageDTO.setBody(url);
    }
}

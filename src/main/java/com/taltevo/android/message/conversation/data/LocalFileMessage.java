/*
 * Base for messages that carry a local file: prepare starts an UploadRequest with this object as
 * its callback, and the callbacks either hand the uploaded url to the subclass through onUploaded
 * and then send, or mark the stored row failed. Subclasses choose compression through needCompress
 * and must set filePath before prepare.
 */
package com.taltevo.android.message.conversation.data;

import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.message.conversation.ConversationUploadHelper;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;

/**
 * A message whose file (image, audio) is uploaded first; it is sent with the uploaded file's url.
 */
public abstract class LocalFileMessage extends LocalMessage implements UploadRestCallback {

    public String filePath;

    public LocalFileMessage(Conversation conversation, MessageSession session, String conversationId) {
        super(conversation, session, conversationId);
    }

    /** Puts the uploaded file's url into the message body. */
    public abstract void onUploaded(String url);

    public boolean needCompress() {
        return false;
    }

    @Override
    public void prepare() {
        // Subclasses route here only when filePath is non-null.
        UploadRequest request = new UploadRequest(context, filePath, this);
        request.setNeedCompress(needCompress());
        request.call();
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // Progress listeners are notified on success and failure alike, before the state changes.
        ConversationUploadHelper.notifyProgressChanged();
        // A reply without a response payload counts as a failed upload, so send is never reached.
        if (response == null || response.getResponse() == null) {
            updateState(STATE_FAILED);
            return;
        }
        onUploaded(response.getResponse().getUrl());
        send();
    }

    @Override
    public void onUploadFailed(UploadRequest request, String errorDescription) {
        ConversationUploadHelper.notifyProgressChanged();
        updateState(STATE_FAILED);
    }
}

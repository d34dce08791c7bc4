/*
 * Audio variant of the upload-then-send flow: setAudio records the local file and the duration,
 * fillBody stores them as AudioBody JSON with a file: URI, and after the upload onUploaded swaps
 * in the server url. On resend, restoreBody decides from the stored url whether an upload is still
 * needed.
 */
package com.taltevo.android.message.conversation.data;

import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.AudioBody;
import com.taltevo.rest.messaging.MessageDTO;

import java.io.File;

/**
 * A voice recording the user sends; the body is an AudioBody (url and duration in seconds).
 */
public class LocalAudioMessage extends LocalFileMessage {

    private final AudioBody audioBody = new AudioBody();

    public LocalAudioMessage(Conversation conversation, MessageSession session, String conversationId) {
        super(conversation, session, conversationId);
    }

    public LocalAudioMessage setAudio(String audioFilePath, int duration) {
        this.filePath = audioFilePath;
        audioBody.setUrl(new File(audioFilePath).toURI().toString());
        // The duration is kept as a string, e.g. 7 becomes "7".
        audioBody.setDuration(String.valueOf(duration));
        return this;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.AUDIO;
    }

    @Override
    public void fillBody(MessageDTO dto) {
        dto.setBody(GsonHelper.toJson(audioBody));
    }

    @Override
    public void restoreBody(MessageDTO dto) {
        AudioBody body = GsonHelper.fromJson(dto.getBody(), AudioBody.class);
        // Only a file: url means the recording was never uploaded; anything else leaves filePath
        // null, so prepare sends the stored body as it is.
        if (body != null && body.getUrl() != null && body.getUrl().startsWith("file:")) {
            filePath = new File(java.net.URI.create(body.getUrl())).getPath();
            audioBody.setUrl(body.getUrl());
            audioBody.setDuration(body.getDuration());
        } else {
            filePath = null;
        }
    }

    @Override
    public void prepare() {
        if (filePath == null) {
            send();
        } else {
            super.prepare();
        }
    }

    @Override
    public void onUploaded(String url) {
        // messageDTO already holds the body from fillBody or resend, so it is rewritten here;
        // clearing filePath marks the upload as done.
        filePath = null;
        audioBody.setUrl(url);
        messageDTO.setBody(GsonHelper.toJson(audioBody));
    }
}

/*
 * Outgoing link share with no upload step, so the inherited prepare sends it at once; it passes no
 * conversationId.
 */
package com.taltevo.android.message.conversation.data;

import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.HashMap;
import java.util.Map;

/**
 * A link the user shares: its title, cover, digest and url, as JSON in the body.
 */
public class LocalLinkMessage extends LocalMessage {

    /**
     * The keys title, coverUrl, content and actionUrl are the JSON field names the body carries.
     */
    private final Map<String, String> link = new HashMap<>();

    public LocalLinkMessage(Conversation conversation, MessageSession session) {
        super(conversation, session, null);
    }

    /**
     * Each call overwrites all four entries; it returns this for chaining.
     */
    public LocalLinkMessage setLink(String title, String coverUrl, String content, String actionUrl) {
        link.put("title", title);
        link.put("coverUrl", coverUrl);
        link.put("content", content);
        link.put("actionUrl", actionUrl);
        return this;
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.LINK;
    }

    @Override
    public void fillBody(MessageDTO dto) {
        // Serialised when execute runs, so setLink must be called before execute.
        dto.setBody(GsonHelper.toJson(link));
    }
}

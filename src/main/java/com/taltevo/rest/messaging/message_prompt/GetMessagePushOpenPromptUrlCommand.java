/*
 * Holds one nullable Integer namespaceId as the whole request and prints through
 * StringHelper.toJsonString. The id is an Integer here, while BadgeCounterCommand uses a Long.
 */
package com.taltevo.rest.messaging.message_prompt;

import com.taltevo.util.StringHelper;

public class GetMessagePushOpenPromptUrlCommand {

    private Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Holds one Long anchor as the whole request and prints through StringHelper.toJsonString.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

/**
 * Asks the server for the signed-in user's messages after anchor.
 */
public class FetchMessagesCommand {

    /**
     * A boxed Long, so the anchor may be null; nothing here checks it.
     */
    private Long anchor;

    public Long getAnchor() {
        return anchor;
    }

    public void setAnchor(Long anchor) {
        this.anchor = anchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

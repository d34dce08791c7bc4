/*
 * Setters only; the three fields are public and nullable, and toString renders them as JSON
 * through StringHelper.
 */
package com.taltevo.rest.pusher;

import com.taltevo.util.StringHelper;

/**
 * Asks the push server for the newest device messages: at most count of them, older than anchor
 * (null for the newest page).
 */
public class RecentMessageCommand {
    public Integer namespaceId;
    /**
     * Set it from the anchor returned with the previous page to step back one more page.
     */
    public Long anchor;
    public Integer count;

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setAnchor(Long anchor) {
        this.anchor = anchor;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

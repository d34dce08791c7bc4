/*
 * Carries the owner id and remind id of a request to stop following. Both are nullable boxed
 * Longs, and toString renders the command as JSON through StringHelper.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Request to stop following a shared remind.
 */
public class UnSubscribeShareRemindCommand {

    public Long ownerId;

    public Long remindId;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getRemindId() {
        return remindId;
    }

    public void setRemindId(Long remindId) {
        this.remindId = remindId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

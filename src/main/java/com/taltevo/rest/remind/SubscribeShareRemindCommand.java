/*
 * Names the caller as ownerId, plus remindId and remindUserId for the shared remind; all are
 * nullable Longs, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Request to follow a remind that a colleague shares.
 */
public class SubscribeShareRemindCommand {

    public Long ownerId;

    public Long remindId;

    /**
     * remindUserId travels beside remindId; nothing here checks that the remind belongs to that
     * user.
     */
    public Long remindUserId;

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

    public Long getRemindUserId() {
        return remindUserId;
    }

    public void setRemindUserId(Long remindUserId) {
        this.remindUserId = remindUserId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

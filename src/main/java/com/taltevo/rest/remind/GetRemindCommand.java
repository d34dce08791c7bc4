/*
 * Names an owner, a remind id and a user id, each a nullable Long; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Request for the detail of one remind of a user.
 */
public class GetRemindCommand {

    public Long ownerId;

    public Long id;

    /**
     * userId is held apart from ownerId; nothing here requires the two to be equal.
     */
    public Long userId;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Carries only the caller's owner id, boxed and nullable, with toString delegating to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Request for the colleagues who share reminds with the caller.
 */
public class ListSharingPersonsCommand {

    public Long ownerId;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Carries only the owner id, a nullable Long, and renders itself with StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Request for the caller's remind categories.
 */
public class ListRemindCategoriesCommand {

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

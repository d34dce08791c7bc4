/*
 * Write-only command in which ownerId and ownerType together name the owner whose cameras
 * ListLocalCamerasRequest lists. toString renders both fields as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Lists the cameras of an owner.
 */
public class ListLocalCamerasCommand {
    private Long ownerId;
    private Byte ownerType;

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Write-only command: ownerId and ownerType name the owner, and status carries the wanted switch
 * state. status is a boxed Byte, so when unset it stays null rather than zero. toString renders
 * the fields as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Turns an owner's exception warnings on or off; with no status it only asks the current state.
 */
public class OpenExceptionWarningCommand {
    private Long ownerId;
    private Byte ownerType;
    private Byte status;

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Holds the owner type and owner id for a request that asks whether the hotline and business note
 * are flagged, with JSON output from toString.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

public class GetExpressHotlineAndBusinessNoteFlagCommand {

    public String ownerType;
    public Long ownerId;

    public GetExpressHotlineAndBusinessNoteFlagCommand() {
        super();
    }

    /**
     * Fills both fields at once; the no-argument constructor leaves them null for setter-based
     * filling.
     */
    public GetExpressHotlineAndBusinessNoteFlagCommand(String ownerType, Long ownerId) {
        this.ownerType = ownerType;
        this.ownerId = ownerId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

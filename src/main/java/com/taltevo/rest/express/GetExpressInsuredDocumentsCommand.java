/*
 * Describes a request for insured documents for one owner, with a send type that selects among
 * document variants.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

public class GetExpressInsuredDocumentsCommand {
    public String ownerType;
    public Long ownerId;
    /**
     * sendType is kept as a raw nullable Byte; no validation or enum conversion happens in this
     * class.
     */
    public Byte sendType;

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Byte getSendType() {
        return sendType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSendType(Byte sendType) {
        this.sendType = sendType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

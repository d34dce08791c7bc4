/*
 * Names the owner, by type and id, whose express companies are to be listed; toString renders the
 * command as JSON through StringHelper.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

public class ListExpressCompanyCommand {

    public String ownerType;
    public Long ownerId;

    public ListExpressCompanyCommand() {
        super();
    }

    /**
     * Sets both owner fields; the no-argument constructor leaves them null.
     */
    public ListExpressCompanyCommand(String ownerType, Long ownerId) {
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

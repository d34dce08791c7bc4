/*
 * Gathers the parameters for listing express addresses: the owning entity's type and id, plus a
 * category code that narrows the list. Values are set through the three-argument constructor or
 * the setters, and toString gives JSON.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

public class ListExpressAddressCommand {

    public String ownerType;
    public Long ownerId;
    /**
     * category is stored as a nullable Byte; its allowed values are not checked here.
     */
    public Byte category;

    public ListExpressAddressCommand() {
        super();
    }

    public ListExpressAddressCommand(String ownerType, Long ownerId, Byte category) {
        this.ownerType = ownerType;
        this.ownerId = ownerId;
        this.category = category;
    }


    public Byte getCategory() {
        return category;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setCategory(Byte category) {
        this.category = category;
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

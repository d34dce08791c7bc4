/*
 * Identifies an owner by type and id, plus an optional sourceRequestType byte. Only the two owner
 * fields are marked @NotNull for Bean Validation.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListParkingLotsCommand {
    
    @NotNull
    public String ownerType;
    
    @NotNull
    public Long ownerId;

    /**
     * Any byte value, or null, is accepted here, because no range is checked.
     */
    public Byte sourceRequestType;

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }


    public Byte getSourceRequestType() {
        return sourceRequestType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }


    public void setSourceRequestType(Byte sourceRequestType) {
        this.sourceRequestType = sourceRequestType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public ListParkingLotsCommand() {

    }

}

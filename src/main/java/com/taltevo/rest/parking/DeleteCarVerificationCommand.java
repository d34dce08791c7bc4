/*
 * Carries the owner scope, a parking lot id and the id of the record to delete. Every field is a
 * nullable wrapper or String, none is validated here, and toString renders them through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Deletes one plate verification record by id.
 */
public class DeleteCarVerificationCommand {
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    /**
     * The record id; the owner and lot fields travel beside it and are not cross-checked in this
     * class.
     */
    public Long id;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

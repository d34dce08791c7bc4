/*
 * Carries the owner scope, a parking lot id and a plate number for one lookup, each through a
 * public field and an accessor pair. Nothing here validates or normalises the values.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Asks where a car stands in a parking lot.
 */
public class GetCarLocationCommand {
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    /**
     * Plate text as entered. Case and spacing are left untouched here, so matching rules rest with
     * the receiver.
     */
    public String plateNumber;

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

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Carries only the owner scope and a parking lot id, each a nullable public field with an accessor
 * pair. toString renders them through StringHelper.toJsonString, and no validation happens here.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Asks for the free spaces of a parking lot.
 */
public class GetFreeSpaceNumCommand {
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

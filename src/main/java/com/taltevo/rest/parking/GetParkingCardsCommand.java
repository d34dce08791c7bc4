/*
 * Request object naming an owner (type and id), a parking lot, a plate and an organization for
 * looking up the plate's cards. All fields are public and the accessors add no checks, so any of
 * them may be null when a client omits it, and callers must validate before use.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Lists the cards of a plate in a parking lot.
 */
public class GetParkingCardsCommand {
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    /**
     * The plate is stored exactly as sent; the setter does no trimming or case change.
     */
    public String plateNumber;
    public Long organizationId;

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

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Carries the owner scope, a parking lot id, a request id, a plate number, an organization id and
 * a group id for one lookup. All are public nullable fields with accessor pairs. None is validated
 * or cross-checked here, and toString renders them through StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Asks for the details of opening a card for an approved request.
 */
public class GetOpenCardInfoCommand {
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    /**
     * Identifies the request. plateNumber, organizationId and groupId travel beside it and are not
     * compared with it in this class.
     */
    public Long parkingRequestId;
    public String plateNumber;
    public Long organizationId;
    /**
     * Nullable like every field here, so an unset group stays null and is not confused with id 0.
     */
    public Long groupId;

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

    public Long getParkingRequestId() {
        return parkingRequestId;
    }

    public void setParkingRequestId(Long parkingRequestId) {
        this.parkingRequestId = parkingRequestId;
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

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

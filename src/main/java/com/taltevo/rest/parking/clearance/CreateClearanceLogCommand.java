/*
 * Plain request bean with public fields, getters and setters and no checks of its own; toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.util.StringHelper;

/**
 * Creates a vehicle clearance log: the car (plate number and owner remarks) let out of a parking lot of a community at a time.
 */
public class CreateClearanceLogCommand {

    /**
     * organizationId, communityId and parkingLotId are boxed Long, so each can be null, and
     * nothing here checks that the lot belongs to the community.
     */
    public Long organizationId;
    public Long communityId;
    public Long parkingLotId;
    public String plateNumber;
    /**
     * clearanceTime is a boxed Long; this class fixes no unit for it, and null means not set.
     */
    public Long clearanceTime;
    /**
     * remarks may be null or empty; no length limit is applied here.
     */
    public String remarks;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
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

    public Long getClearanceTime() {
        return clearanceTime;
    }

    public void setClearanceTime(Long clearanceTime) {
        this.clearanceTime = clearanceTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Request bean naming the plate being replaced and its replacement, the owner and parking lot, the
 * plate owner's phone and a namespace id. Fields are public with getters and setters, and nothing
 * here validates them. toString uses StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Sends the verification code that a plate change needs.
 */
public class SendCodeForChangePlateCommand {
    /**
     * namespaceId is a boxed Integer while ownerId and parkingLotId are Long; each is null when
     * unset.
     */
    public Integer namespaceId;
    /**
     * Nothing here checks that originPlateNumber and targetPlateNumber differ; equal values pass
     * through as given.
     */
    public String originPlateNumber;
    public String targetPlateNumber;
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    /**
     * plateOwnerPhone is a String, so formatting such as leading zeros or a plus sign stays
     * exactly as sent.
     */
    public String plateOwnerPhone;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getOriginPlateNumber() {
        return originPlateNumber;
    }

    public void setOriginPlateNumber(String originPlateNumber) {
        this.originPlateNumber = originPlateNumber;
    }

    public String getTargetPlateNumber() {
        return targetPlateNumber;
    }

    public void setTargetPlateNumber(String targetPlateNumber) {
        this.targetPlateNumber = targetPlateNumber;
    }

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

    public String getPlateOwnerPhone() {
        return plateOwnerPhone;
    }

    public void setPlateOwnerPhone(String plateOwnerPhone) {
        this.plateOwnerPhone = plateOwnerPhone;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

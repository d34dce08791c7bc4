/*
 * Carries the owner scope (ownerType and ownerId), a parking lot id, the current and new plate,
 * the plate owner's phone and a verification code. Every field is nullable and public, and nothing
 * in this class checks the values against each other or validates their format.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Swaps the plate on a parking card; the code comes from SendCodeForChangePlateCommand.
 */
public class ChangePlateNumberCommand {
    /**
     * Together with ownerId, this scopes the request. As a plain String, any value is accepted
     * here.
     */
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    /**
     * Names the plate now on the card, while changePlate holds its replacement. Swapping the two
     * would reverse the change.
     */
    public String originalPlate;
    public String changePlate;
    /**
     * A String, so leading zeros, spaces or a plus sign pass through exactly as entered.
     */
    public String plateOwnerPhone;
    public String verficationCode;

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

    public String getOriginalPlate() {
        return originalPlate;
    }

    public void setOriginalPlate(String originalPlate) {
        this.originalPlate = originalPlate;
    }

    public String getChangePlate() {
        return changePlate;
    }

    public void setChangePlate(String changePlate) {
        this.changePlate = changePlate;
    }

    public String getPlateOwnerPhone() {
        return plateOwnerPhone;
    }

    public void setPlateOwnerPhone(String plateOwnerPhone) {
        this.plateOwnerPhone = plateOwnerPhone;
    }

    public String getVerficationCode() {
        return verficationCode;
    }

    public void setVerficationCode(String verficationCode) {
        this.verficationCode = verficationCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

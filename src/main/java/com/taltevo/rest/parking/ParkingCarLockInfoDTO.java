/*
 * Flat data holder describing a parked car's lock situation: the plate, its lock status and
 * verification flag, entry and lock timestamps, the plate owner's contact details, the owning
 * entity, the parking lot and a flow case URL. Each field is public and mirrored by a getter and
 * setter with no logic, so reads through either path see the same value. All fields are wrapper or
 * String types, so any field left unset is null.
 */
package com.taltevo.rest.parking;

public class ParkingCarLockInfoDTO {
    public String plateNumber;
    /**
     * lockStatus is a Byte, the same type as the ParkingCarLockStatus codes (0 unlocked, 1
     * locked); no range is enforced here.
     */
    public Byte lockStatus;
    public Byte carVerificationFlag;
    /**
     * entryTime and lockCarTime are set independently; nothing here requires lockCarTime to follow
     * entryTime.
     */
    public Long entryTime;
    public Long lockCarTime;
    public String plateOwnerName;
    public String plateOwnerPhone;
    /**
     * ownerType and ownerId together identify the owning entity, the same owner pair the command
     * classes in this package carry.
     */
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    public String parkingLotName;
    public String flowCaseUrl;

    public Byte getCarVerificationFlag() {
        return carVerificationFlag;
    }

    public Long getEntryTime() {
        return entryTime;
    }

    public String getFlowCaseUrl() {
        return flowCaseUrl;
    }

    public Long getLockCarTime() {
        return lockCarTime;
    }

    public Byte getLockStatus() {
        return lockStatus;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public String getPlateOwnerPhone() {
        return plateOwnerPhone;
    }

    public void setCarVerificationFlag(Byte carVerificationFlag) {
        this.carVerificationFlag = carVerificationFlag;
    }

    public void setEntryTime(Long entryTime) {
        this.entryTime = entryTime;
    }

    public void setFlowCaseUrl(String flowCaseUrl) {
        this.flowCaseUrl = flowCaseUrl;
    }

    public void setLockCarTime(Long lockCarTime) {
        this.lockCarTime = lockCarTime;
    }

    public void setLockStatus(Byte lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public void setPlateOwnerPhone(String plateOwnerPhone) {
        this.plateOwnerPhone = plateOwnerPhone;
    }
}

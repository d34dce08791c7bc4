/*
 * Request bean for plate verification. It identifies the owner by ownerType and ownerId, names the
 * parking lot, the plate and the plate owner, and carries attachment descriptors and car details.
 * All fields are public with getters and setters, and nothing here validates them. toString
 * renders it with StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Asks to verify a plate, with the licence pictures as attachments.
 */
public class RequestCarVerificationCommand {
    /**
     * A plain String rather than ParkingOwnerType, so any text is accepted;
     * ParkingOwnerType.getCode gives the string form of a known kind.
     */
    public String ownerType;
    public Long ownerId;
    public Long parkingLotId;
    public String plateNumber;
    public String plateOwnerName;
    public String plateOwnerPhone;
    /**
     * Stored and returned by reference with no copy; null when the caller sends none.
     */
    public List<AttachmentDescriptor> attachments;
    /**
     * requestType is a raw Byte code; nothing in this class checks it against any enum.
     */
    public Byte requestType;
    public String carBrand;
    public String carSerieName;
    /**
     * carSerieId and carSerieName are set independently, so nothing ties the name to the id.
     */
    public Long carSerieId;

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

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public String getPlateOwnerPhone() {
        return plateOwnerPhone;
    }

    public void setPlateOwnerPhone(String plateOwnerPhone) {
        this.plateOwnerPhone = plateOwnerPhone;
    }

    public List<AttachmentDescriptor> getAttachments() {
        return attachments;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list change this command.
     */
    public void setAttachments(List<AttachmentDescriptor> attachments) {
        this.attachments = attachments;
    }

    public Byte getRequestType() {
        return requestType;
    }

    public void setRequestType(Byte requestType) {
        this.requestType = requestType;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarSerieName() {
        return carSerieName;
    }

    public void setCarSerieName(String carSerieName) {
        this.carSerieName = carSerieName;
    }

    public Long getCarSerieId() {
        return carSerieId;
    }

    public void setCarSerieId(Long carSerieId) {
        this.carSerieId = carSerieId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

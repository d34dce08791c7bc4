/*
 * Mutable holder of activation details, filled through setters and rendered as JSON by toString.
 * Every field is boxed or a String, so any field left unset stays null.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * What a third-party device is activated with: owner, name, place, group and door type.
 */
public class ThirdPartActivingCommand {
    private Long ownerId;
    private Byte ownerType;
    private Long addressId;
    /**
     * builidngId, addressId and floorNum together place the device. floorNum is a String, so it is
     * not limited to numbers.
     */
    private Long builidngId;
    private String floorNum;
    private Byte doorType;
    private String name;
    private String address;
    private String description;
    private Long groupId;
    /**
     * qrCode has a setter only, and the string is stored as given.
     */
    private String qrCode;

    /**
     * Only ownerId, ownerType and name have getters; the other fields can be written but not read
     * back from outside the class.
     */
    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setBuilidngId(Long builidngId) {
        this.builidngId = builidngId;
    }

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }

    public void setDoorType(Byte doorType) {
        this.doorType = doorType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

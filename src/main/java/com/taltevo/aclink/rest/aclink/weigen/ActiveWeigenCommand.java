/*
 * Holds the fields sent to activate a passage: the controller SN as a string, the passage number
 * in doorNo, and its place through buildingId, floorNum, addressId and the free-text address. The
 * class has setters only. Its values leave through toString, which hands the whole object to
 * StringHelper.toJsonString, so every field goes to that helper whether it was set or not.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

/**
 * Activates one passage of a Weigen controller with a name, place and description.
 */
public class ActiveWeigenCommand {
    private String sn;
    private String name;
    private String description;
    private String address;
    private Long buildingId;
    private String floorNum;
    private Long addressId;
    private Byte doorNo;

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setDoorNo(Byte doorNo) {
        this.doorNo = doorNo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Bundles the values of a Weigen device configuration: door and hardware identifiers, several QR
 * strings, a list of group QR entries, owner details, a receiver IP, a start and end time, and two
 * integer settings. Each field is public and has a matching plain getter and setter. The getters
 * come first and the setters after. toString turns the whole object into JSON through
 * StringHelper.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ConfigWeigenDeviceResponse {
    public String alid;
    public Long   doorId;
    public Byte   doorNo; 
    public String doorOpenQr;
    /**
     * Like every field here, endTime is a nullable wrapper that stays null until set, and this
     * class enforces no range, unit or order against startTime.
     */
    public Long endTime;
    public String groupQr;
    /**
     * The ItemType annotation records WeigenGroupQrDTO as the element type of groups for code that
     * reads it. The list itself may be null, because nothing in this class creates it.
     */
    @ItemType(WeigenGroupQrDTO.class)
    public List<WeigenGroupQrDTO> groups;
    public String hardwareId;
    public String keyQr;
    public String name;
    public Long ownerId;
    public String ownerName;
    public Byte ownerType;
    public String receiverIp;
    public Integer screenShotSec;
    public Integer sn;
    public Long startTime;

    public String getAlid() {
        return alid;
    }

    public Long getDoorId() {
        return doorId;
    }

    public Byte getDoorNo() {
        return doorNo;
    }

    public String getDoorOpenQr() {
        return doorOpenQr;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getGroupQr() {
        return groupQr;
    }

    public List<WeigenGroupQrDTO> getGroups() {
        return groups;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public String getKeyQr() {
        return keyQr;
    }

    public String getName() {
        return name;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public String getReceiverIp() {
        return receiverIp;
    }

    public Integer getScreenShotSec() {
        return screenShotSec;
    }

    public Integer getSn() {
        return sn;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setAlid(String alid) {
        this.alid = alid;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setDoorNo(Byte doorNo) {
        this.doorNo = doorNo;
    }

    public void setDoorOpenQr(String doorOpenQr) {
        this.doorOpenQr = doorOpenQr;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setGroupQr(String groupQr) {
        this.groupQr = groupQr;
    }

    /**
     * Stores the caller's list reference as given, without copying it, so later changes to that
     * list show through getGroups and toString.
     */
    public void setGroups(List<WeigenGroupQrDTO> groups) {
        this.groups = groups;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public void setKeyQr(String keyQr) {
        this.keyQr = keyQr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setReceiverIp(String receiverIp) {
        this.receiverIp = receiverIp;
    }

    public void setScreenShotSec(Integer screenShotSec) {
        this.screenShotSec = screenShotSec;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Hands the whole object to StringHelper.toJsonString, so the text form of this response,
        // including its groups list, follows that helper's JSON rules.
        return StringHelper.toJsonString(this);
    }

}

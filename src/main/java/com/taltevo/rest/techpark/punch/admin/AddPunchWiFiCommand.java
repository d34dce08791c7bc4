/*
 * Holds the input for adding a WiFi entry: an owner id and type, the network's SSID and MAC
 * address, and a target id and type. Every field is public and has a matching getter and setter.
 * toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

public class AddPunchWiFiCommand {

    public Long ownerId;
    public String ownerType;
    public String ssid;
    public String macAddress;

    /**
     * The target pair is separate from the owner pair. Nothing here checks any of the six fields,
     * so each may arrive null.
     */
    public Long targetId;
    public String targetType;

    public String getMacAddress() {
        return macAddress;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getSsid() {
        return ssid;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * Delegates to StringHelper.toJsonString, so the logged form lists every field without a
     * hand-written format.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Carries the owner id, owner type and SSID as public fields with setters only; each stays null
 * until set.
 */
package com.taltevo.rest.wifi;

/**
 * Command of /wifi/verifyWifi: whether the network {@code ssid} is one of the owner's.
 */
public class VerifyWifiCommand {

    public Long ownerId;

    public String ownerType;

    public String ssid;

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}

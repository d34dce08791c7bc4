/*
 * Collects what one scan learned about a lock; getId and getDeviceId both return devUnique,
 * getDeviceNo returns the MAC text and getMacList the set of Bluetooth addresses.
 */
package com.itlong.jiarbleaar.bean;

import java.util.HashSet;

/**
 * A lock found by the scan. Its id (the one callers open it by) is the advertised devUnique, its
 * number is the advertised MAC text, and its Bluetooth addresses are the ones it was seen at.
 */
public class LocalDevice {
    public String devUnique;
    public String macAddress;
    /**
     * A HashSet, so an address seen in several advertisements counts once; it starts empty, but
     * setAddresses replaces it with the caller's set, which may be null.
     */
    public HashSet<String> addresses = new HashSet<>();

    public void setDevUnique(String devUnique) {
        this.devUnique = devUnique;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * Stores the given set itself, so later changes the caller makes to it show here.
     */
    public void setAddresses(HashSet<String> addresses) {
        this.addresses = addresses;
    }

    public String getId() {
        return devUnique;
    }

    public String getDeviceId() {
        return devUnique;
    }

    public String getDeviceNo() {
        return macAddress;
    }

    public HashSet<String> getMacList() {
        return addresses;
    }
}

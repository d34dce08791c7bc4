/*
 * Server-side description of an openable lock; a scan matches it by devUnique and filters it by
 * signal strength.
 */
package com.itlong.jiarbleaar.bean;

/**
 * A lock the user may open, as the server lists it: devUnique is what the lock advertises, and a
 * scan only reports it while its signal is stronger than rssiThreshold (in -dBm).
 */
public class Device {
    public String deviceName;
    public String devUnique;
    /**
     * For example, 70 reports the lock only while its RSSI is above -70 dBm, such as -65.
     */
    public Integer rssiThreshold;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDevUnique() {
        return devUnique;
    }

    public Integer getRssiThreshold() {
        return rssiThreshold;
    }
}

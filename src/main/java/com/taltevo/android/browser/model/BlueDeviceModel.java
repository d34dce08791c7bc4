/*
 * Plain data holder for seven string fields: uuid, heading, proximity, rssi, major, minor and
 * accuracy. No conversion or validation is done, so values such as rssi or accuracy stay exactly
 * as the caller stored them.
 */
package com.taltevo.android.browser.model;

/**
 * Fields are public as well as wrapped by getters and setters, so both routes read and write the
 * same field, and a direct write skips the setter.
 */
public class BlueDeviceModel {

    public String uuid;

    public String heading;

    public String proximity;

    public String rssi;

    public String major;

    public String minor;

    public String accuracy;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getProximity() {
        return proximity;
    }

    public void setProximity(String proximity) {
        this.proximity = proximity;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMinor() {
        return minor;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

}

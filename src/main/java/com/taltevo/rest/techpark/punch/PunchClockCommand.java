/*
 * Carries the data of a single punch, identified by enterprise and organization ids. Coordinates,
 * the Wi-Fi MAC and the identification string are all nullable and unchecked, so deciding which
 * ones a punch must supply is left to the reader. Printing goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * One punch: where (location or Wi-Fi) and of which type.
 */
public class PunchClockCommand {
    private Long enterpriseId;
    private Long organizationId;
    /**
     * Latitude and longitude are nullable Doubles set separately. The class does not require both
     * to be present, nor either one when a Wi-Fi MAC is given.
     */
    private Double latitude;
    private Double longitude;
    /**
     * The MAC is kept as the caller sent it, with no format or case normalisation.
     */
    private String wifiMac;
    /**
     * This free-text value is passed through unchanged.
     */
    private String identification;
    private Byte punchType;
    /**
     * The zone is held as a string and is not validated here.
     */
    private String timeZone;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

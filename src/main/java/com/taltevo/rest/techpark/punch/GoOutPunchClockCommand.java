/*
 * Carries one punch made away from the usual place: organization, coordinates, location text,
 * description, image reference and an identification string, in private fields with plain
 * accessors. toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * One going-out punch: where, why and an optional photo.
 */
public class GoOutPunchClockCommand {
    private Long organizationId;
    /**
     * Latitude and longitude are separate nullable Double values; nothing here requires both to be
     * set together or checks their range.
     */
    private Double latitude;
    private Double longitude;
    private String locationInfo;
    private String description;
    /**
     * An image reference held as a string; this command carries imgUri, while GoOutPunchLogDTO
     * exposes imgUrl.
     */
    private String imgUri;
    /**
     * A free string passed through unchanged; this class gives it no format.
     */
    private String identification;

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

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUri() {
        return imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

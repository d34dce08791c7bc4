/*
 * Holds one permitted punch location as longitude, latitude, a distance and a description. All
 * four fields are public, so they can be read or written directly as well as through the
 * accessors. Printing goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

public class PunchGeoPointDTO {
    public Double longitude;

    public Double latitude;

    /**
     * The distance is an Integer, and no unit is recorded here.
     */
    public Integer distance;

    public String description;

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

public class PunchGeoPointDTO {
    public Double longitude;

    public Double latitude;

    public Integer distance;

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Integer getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

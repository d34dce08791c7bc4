/*
 * Carries a proposed community's name, region id and coordinates as boxed values with getters and
 * setters. The related SuggestCommunityDTO keeps the name and region but not the coordinates, and
 * adds an id and the region name.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Suggests a community the list lacks: its name, region and location.
 */
public class SuggestCommunityCommand {

    public Long regionId;
    /**
     * Spelled correctly here, unlike the latigtue field of the nearby commands. Code that maps
     * between these types must rename the field.
     */
    public Double latitude;
    public Double longitude;
    public String name;

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

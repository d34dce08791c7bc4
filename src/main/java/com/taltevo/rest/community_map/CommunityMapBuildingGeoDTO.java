/*
 * Stores a single longitude and latitude pair; the getters and setters read and write the public
 * fields directly.
 */
package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

/**
 * One point of a building outline on the community map.
 */
public class CommunityMapBuildingGeoDTO {
    /**
     * Longitude is declared before latitude. Both are boxed, so an unset point holds null for
     * each.
     */
    public Double longitude;
    public Double latitude;

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Request body with a position given as a boxed Double longitude and latitude. Either may be null
 * when unset. Nothing here checks range, so values outside -180 to 180 or -90 to 90 pass through.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * Asks for the community nearest to a place.
 */
public class FindNearbyMixCommunityCommand {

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

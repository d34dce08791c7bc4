/*
 * Holds the search point as boxed Doubles, plus a Long page offset and a community type code, each
 * with a getter and setter. Because every field is boxed, any of them can be left null.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Lists communities near a point, one page at a time. The latitude field keeps the API's spelling "latigtue".
 */
public class ListNearbyCommunityCommand {

    public Double longitude;
    public Double latigtue;
    /**
     * A Long here, while SearchCommunityCommand uses an Integer pageOffset. Values cannot be
     * copied between the two without a conversion.
     */
    public Long pageOffset;
    public Byte communityType;

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatigtue() {
        return latigtue;
    }

    public void setLatigtue(Double latigtue) {
        this.latigtue = latigtue;
    }

    public Long getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Long pageOffset) {
        this.pageOffset = pageOffset;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

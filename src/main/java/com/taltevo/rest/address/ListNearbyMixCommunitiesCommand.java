/*
 * Holds a search point, a community type code, and anchor-based paging made of a page size and a
 * Long anchor instead of an offset. Every field is boxed, so each can stay null, and each has a
 * getter and setter.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Lists communities of a type near a point; the latitude field keeps the API's spelling "latigtue".
 */
public class ListNearbyMixCommunitiesCommand {

    public Byte communityType;
    public Double latigtue;
    public Double longitude;
    /**
     * An Integer. Unboxing it while it is null throws NullPointerException, so check it before
     * using it as an int.
     */
    public Integer pageSize;
    public Long pageAnchor;

    public Byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
    }

    public Double getLatigtue() {
        return latigtue;
    }

    public void setLatigtue(Double latigtue) {
        this.latigtue = latigtue;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

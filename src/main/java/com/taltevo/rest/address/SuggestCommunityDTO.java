/*
 * Holds a suggested community's id, name, region id and region name, each with a getter and
 * setter. SuggestCommunityRestResponse carries one of these in its response field.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * A suggested community as the server recorded it.
 */
public class SuggestCommunityDTO {

    public Long id;
    public String name;
    public Long regionId;
    /**
     * Stored separately from regionId. Nothing here keeps the two consistent, and either may be
     * null on its own.
     */
    public String regionName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

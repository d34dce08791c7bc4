/*
 * Describes a community by its id, name, city, address, type code and default forum id. Setters
 * exist for name, id, the city fields and the type. The address and defaultForumId can only be
 * written through their public fields.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Community as carried in REST payloads.
 */
public class CommunityDTO {

    public String name;
    public Long id;
    public String cityName;
    public Long cityId;
    public String address;
    /**
     * A Byte, the same type as the communityType filter in the nearby and search commands. A
     * missing value stays null rather than becoming 0.
     */
    public Byte communityType;
    public Long defaultForumId;

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public String getCityName() {
        return cityName;
    }

    public Long getCityId() {
        return cityId;
    }

    public String getAddress() {
        return address;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public Long getDefaultForumId() {
        return defaultForumId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

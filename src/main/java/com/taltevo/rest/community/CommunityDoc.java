/*
 * Flat holder for one community's attributes: id, name, two pinyin strings, city, region,
 * namespace and type. Every field is public and also has a getter and setter that only read or
 * assign it. Nothing is derived or checked here, so the pinyin fields stay null unless they are
 * set separately from name.
 */
package com.taltevo.rest.community;

public class CommunityDoc {
    public Long id;

    public String name;

    public String fullPinyin;

    public String capitalPinyin;

    /**
     * cityId and cityName are set independently, so nothing in this class keeps them consistent.
     */
    public Long cityId;

    public String cityName;

    public Long regionId;

    public Integer namespaceId;

    /**
     * Stored as a raw Byte; this class never maps it to any enum or checks its range.
     */
    public Byte communityType;

    public CommunityDoc() {
    }

    public String getCapitalPinyin() {
        return this.capitalPinyin;
    }

    public Long getCityId() {
        return this.cityId;
    }

    public String getCityName() {
        return this.cityName;
    }

    public Byte getCommunityType() {
        return this.communityType;
    }

    public String getFullPinyin() {
        return this.fullPinyin;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Integer getNamespaceId() {
        return this.namespaceId;
    }

    public Long getRegionId() {
        return this.regionId;
    }

    public void setCapitalPinyin(String capitalPinyin) {
        this.capitalPinyin = capitalPinyin;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
    }

    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }
}

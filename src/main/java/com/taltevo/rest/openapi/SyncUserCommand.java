/*
 * Carries one user's phone and name, a place given entirely by names (city, area, community,
 * building, apartment and unit), and a crypto string. Every field is a plain String with no
 * validation annotations, so this class marks nothing as required and any field may be null.
 */
package com.taltevo.rest.openapi;

public class SyncUserCommand {

    public String phone;
    public String name;
    public String cityName;
    public String areaName;
    /**
     * Holds a single String, not a list, despite the plural name.
     */
    public String communityNames;
    public String buildingName;
    public String apartmentName;
    public String unitName;
    /**
     * Unlike the door commands, this command has no timestamp or nonce next to its crypto value.
     */
    public String crypto;

    public SyncUserCommand() {

    }

    public String getApartmentName() {
        return apartmentName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCommunityNames() {
        return communityNames;
    }

    public String getCrypto() {
        return crypto;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCommunityNames(String communityNames) {
        this.communityNames = communityNames;
    }

    public void setCrypto(String crypto) {
        this.crypto = crypto;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}

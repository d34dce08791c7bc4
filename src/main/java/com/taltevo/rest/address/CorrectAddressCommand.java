/*
 * Carries the identifiers and new building and apartment names for correcting one address. All
 * four fields are public and also reached through plain getters and setters, so both routes read
 * and write the same state.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * <li>communityId: 小区ID</li>
 * <li>addressId: 地址ID</li>
 * <li>buildingName: 楼栋</li>
 * <li>apartmentName: 门牌号</li>
 * </ul>
 */
public class CorrectAddressCommand {

    @NotNull
    public Long communityId;

    @NotNull
    public Long addressId;

    @NotNull
    public String buildingName;

    @NotNull
    public String apartmentName;

    public Long getAddressId() {
        return addressId;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

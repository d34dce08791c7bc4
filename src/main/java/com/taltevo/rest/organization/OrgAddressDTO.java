/*
 * One organization address: a free-text address, its addressId, and building and apartment names.
 * All four are public nullable fields with plain accessors; nothing ties the names to addressId,
 * so each must be filled separately.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class OrgAddressDTO {
    public String address;

    public Long addressId;

    public String buildingName;

    public String apartmentName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

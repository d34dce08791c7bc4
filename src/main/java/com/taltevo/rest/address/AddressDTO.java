/*
 * Carries an address record: its id, address text, apartment name and building id. Only getters
 * are defined, so the public fields are filled by direct assignment.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Address as carried in REST payloads.
 */
public class AddressDTO {

    public String apartmentName;
    public String address;
    public Long id;
    public Long buildingId;

    public String getApartmentName() {
        return apartmentName;
    }

    public String getAddress() {
        return address;
    }

    public Long getId() {
        return id;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

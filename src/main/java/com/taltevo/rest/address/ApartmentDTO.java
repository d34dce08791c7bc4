/*
 * Names an apartment and links it to an address through addressId, which has the same Long type as
 * AddressDTO.id. The fields can only be set by direct assignment.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Apartment as carried in REST payloads.
 */
public class ApartmentDTO {

    public String apartmentName;
    public Long addressId;

    public String getApartmentName() {
        return apartmentName;
    }

    public Long getAddressId() {
        return addressId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

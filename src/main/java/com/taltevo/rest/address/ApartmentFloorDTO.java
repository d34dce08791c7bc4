/*
 * Declares no fields. toString returns StringHelper.toJsonString applied to the instance.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Apartment floor as carried in REST payloads.
 */
public class ApartmentFloorDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Declares no fields. toString returns StringHelper.toJsonString(this).
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Payload of the get apartment detail call.
 */
public class GetApartmentDetailResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

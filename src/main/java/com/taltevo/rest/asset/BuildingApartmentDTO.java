/*
 * Has no fields, so toString passes a stateless object to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * Building apartment as carried in REST payloads.
 */
public class BuildingApartmentDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

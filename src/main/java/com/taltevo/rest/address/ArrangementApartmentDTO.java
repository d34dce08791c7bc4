/*
 * Declares no fields, so its toString returns only what StringHelper.toJsonString produces for an
 * empty object.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Arrangement apartment as carried in REST payloads.
 */
public class ArrangementApartmentDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

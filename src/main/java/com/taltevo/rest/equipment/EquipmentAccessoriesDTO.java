/*
 * Declares no fields, and toString simply passes this object to StringHelper.toJsonString.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

/**
 * Equipment accessories as carried in REST payloads.
 */
public class EquipmentAccessoriesDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * No fields are declared; toString returns StringHelper.toJsonString applied to this object.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

/**
 * Equipment standards as carried in REST payloads.
 */
public class EquipmentStandardsDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

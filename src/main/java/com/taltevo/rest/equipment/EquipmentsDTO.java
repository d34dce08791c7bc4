/*
 * No fields here; toString returns whatever StringHelper.toJsonString makes of this object.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

/**
 * Equipments as carried in REST payloads.
 */
public class EquipmentsDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

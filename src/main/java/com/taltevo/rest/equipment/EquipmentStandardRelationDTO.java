/*
 * Declares no fields; toString forwards this object to StringHelper.toJsonString and returns its
 * result.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

/**
 * Equipment standard relation as carried in REST payloads.
 */
public class EquipmentStandardRelationDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

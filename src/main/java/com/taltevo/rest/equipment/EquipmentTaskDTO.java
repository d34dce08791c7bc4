/*
 * Carries no state; toString hands this object to StringHelper.toJsonString and returns the
 * result.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

/**
 * Equipment task as carried in REST payloads.
 */
public class EquipmentTaskDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

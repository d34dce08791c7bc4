/*
 * No fields are declared, so toString hands an object without state to StringHelper.toJsonString.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

/**
 * Payload of the stat interval all equipment tasks call.
 */
public class StatIntervalAllEquipmentTasksResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Declares no fields; toString returns the output of StringHelper.toJsonString for this object.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

/**
 * Payload of the stat last days equipment tasks call.
 */
public class StatLastDaysEquipmentTasksResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

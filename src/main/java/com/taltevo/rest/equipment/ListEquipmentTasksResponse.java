/*
 * No fields are declared; toString passes this object to StringHelper.toJsonString unchanged.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

/**
 * Payload of the list equipment tasks call.
 */
public class ListEquipmentTasksResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

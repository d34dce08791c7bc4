/*
 * Carries no fields of its own; toString delegates to StringHelper.toJsonString with this object.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

/**
 * Payload of the stat today equipment tasks call.
 */
public class StatTodayEquipmentTasksResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Declares no fields; toString simply delegates to StringHelper.toJsonString with this object.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

/**
 * Inspection item as carried in REST payloads.
 */
public class InspectionItemDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

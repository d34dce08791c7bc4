/*
 * Carries no fields; its one method, toString, delegates to StringHelper.toJsonString with this
 * object.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

/**
 * Equipment inspection plan as carried in REST payloads.
 */
public class EquipmentInspectionPlanDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

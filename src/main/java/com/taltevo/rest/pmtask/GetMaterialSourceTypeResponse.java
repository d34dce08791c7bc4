/*
 * Null means no code was set; otherwise the Byte compares against MaterialSourceType.getCode(),
 * where CUSTOM is 0 and WAREHOUSE is 1. toString renders it as JSON.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Where the materials of a repair app come from (a MaterialSourceType code).
 */
public class GetMaterialSourceTypeResponse {

    public Byte materialSourceType;

    public Byte getMaterialSourceType() {
        return materialSourceType;
    }

    public void setMaterialSourceType(Byte materialSourceType) {
        this.materialSourceType = materialSourceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

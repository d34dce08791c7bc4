/*
 * Carries one boxed material id, which is null when absent, with a getter and setter. toString
 * renders the command as JSON via StringHelper.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

/**
 * Asks for the stock of one material.
 */
public class FindMeterialStockCommand {

    public Long materialId;

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

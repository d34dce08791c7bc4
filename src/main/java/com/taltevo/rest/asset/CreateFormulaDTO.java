/*
 * Mutable carrier for a list of formula IDs and a formula type byte, reachable through public
 * fields or the matching getters and setters.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;

import java.util.List;

public class CreateFormulaDTO {

    /**
     * Annotated with Long.class because the list's generic element type is erased at runtime.
     */
    @ItemType(Long.class)
    public List<Long> formulaIds;

    public Byte formulaType;

    public CreateFormulaDTO() {
    }

    public List<Long> getFormulaIds() {
        return formulaIds;
    }

    public Byte getFormulaType() {
        return formulaType;
    }

    public void setFormulaIds(List<Long> formulaIds) {
        this.formulaIds = formulaIds;
    }

    public void setFormulaType(Byte formulaType) {
        this.formulaType = formulaType;
    }
}

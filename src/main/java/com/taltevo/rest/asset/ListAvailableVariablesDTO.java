/*
 * Data holder for one variable: its id, name, identifier, a BigDecimal value and three Byte codes
 * for type, custom value and tax. Accessors read and write the fields directly with no checks, and
 * toString emits JSON through StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class ListAvailableVariablesDTO {

    public Long variableId;

    public String variableName;

    public String variableIdentifier;

    /**
     * BigDecimal keeps the value exact, so comparisons should use compareTo, because equals treats
     * 1.0 and 1.00 as different.
     */
    public BigDecimal variableValue;

    /**
     * The Byte codes are boxed, so each may be null, and unboxing a null code throws
     * NullPointerException.
     */
    public Byte variableType;

    public Byte customValueFlag;

    public Byte taxFlag;

    public Byte getCustomValueFlag() {
        return customValueFlag;
    }

    public Byte getTaxFlag() {
        return taxFlag;
    }

    public Long getVariableId() {
        return variableId;
    }

    public String getVariableIdentifier() {
        return variableIdentifier;
    }

    public String getVariableName() {
        return variableName;
    }

    public Byte getVariableType() {
        return variableType;
    }

    public BigDecimal getVariableValue() {
        return variableValue;
    }

    public void setCustomValueFlag(Byte customValueFlag) {
        this.customValueFlag = customValueFlag;
    }

    public void setTaxFlag(Byte taxFlag) {
        this.taxFlag = taxFlag;
    }

    public void setVariableId(Long variableId) {
        this.variableId = variableId;
    }

    public void setVariableIdentifier(String variableIdentifier) {
        this.variableIdentifier = variableIdentifier;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public void setVariableType(Byte variableType) {
        this.variableType = variableType;
    }

    public void setVariableValue(BigDecimal variableValue) {
        this.variableValue = variableValue;
    }

    /**
     * The output reflects the current field values as JSON.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

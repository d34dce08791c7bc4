/*
 * Holds a payment variable's identifiers, labels, tax flag and decimal value as a mutable bean
 * with public fields and paired accessors. Only the value getter changes data on the way out, and
 * toString hands the whole object to StringHelper for a JSON rendering.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class PaymentVariable {

    public String refVariableIdentifier;
    public Byte taxFlag;
    public String variableIdentifier;
    public String variableName;
    public String variablePlaceholder;
    public BigDecimal variableValue;

    public PaymentVariable() {

    }

    public String getRefVariableIdentifier() {
        return refVariableIdentifier;
    }

    public Byte getTaxFlag() {
        return taxFlag;
    }

    public String getVariableIdentifier() {
        return variableIdentifier;
    }

    public String getVariableName() {
        return variableName;
    }

    public String getVariablePlaceholder() {
        return variablePlaceholder;
    }

    /**
     * Returns a new BigDecimal rounded half-up to two places and leaves the stored field as it is:
     * 12.345 reads as 12.35, 12.344 as 12.34, and 7 as 7.00. A null value is returned as null
     * instead of being rounded.
     */
    public BigDecimal getVariableValue() {
        if(variableValue!=null)
            return variableValue.setScale(2, BigDecimal.ROUND_HALF_UP);
        return variableValue;
    }

    public void setRefVariableIdentifier(String refVariableIdentifier) {
        this.refVariableIdentifier = refVariableIdentifier;
    }

    public void setTaxFlag(Byte taxFlag) {
        this.taxFlag = taxFlag;
    }

    public void setVariableIdentifier(String variableIdentifier) {
        this.variableIdentifier = variableIdentifier;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public void setVariablePlaceholder(String variablePlaceholder) {
        this.variablePlaceholder = variablePlaceholder;
    }

    public void setVariableValue(BigDecimal variableValue) {
        this.variableValue = variableValue;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Pairs a bill ID with a target type string, both as plain public fields that have matching
 * accessors.
 */
package com.taltevo.rest.asset;

public class BillIdAndType {
    public String billId;
    public String targetType;

    public String getBillId() {
        return billId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}

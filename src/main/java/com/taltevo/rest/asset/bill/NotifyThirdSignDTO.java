/*
 * Plain holder pairing a bill id with error text; both fields are public, defaulting to null, and
 * also exposed through getters and setters.
 */
package com.taltevo.rest.asset.bill;

public class NotifyThirdSignDTO {
    public Long billId;
    public String errorDescription;

    public Long getBillId() {
        return billId;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}

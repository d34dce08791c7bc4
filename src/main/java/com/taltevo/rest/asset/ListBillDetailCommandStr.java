/*
 * Holds the same single bill id as ListBillDetailCommand, but as a String that is never parsed.
 */
package com.taltevo.rest.asset;

public class ListBillDetailCommandStr {
    public String billId;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }
}

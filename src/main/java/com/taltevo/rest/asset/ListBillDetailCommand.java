/*
 * Request that names one bill by a Long id, which is null until set.
 */
package com.taltevo.rest.asset;

public class ListBillDetailCommand {
    public Long billId;

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }
}

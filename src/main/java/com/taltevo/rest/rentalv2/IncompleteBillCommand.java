/*
 * Names a single rental bill by id and prints itself as JSON through the shared helper in
 * toString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class IncompleteBillCommand {
    public Long rentalBillId;

    public Long getRentalBillId() {
        return rentalBillId;
    }

    public void setRentalBillId(Long rentalBillId) {
        this.rentalBillId = rentalBillId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

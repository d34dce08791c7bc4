/*
 * Holds the rental bill id for an admin refund confirmation, which can be set directly or through
 * the accessors.
 */
package com.taltevo.rest.rentalv2.admin;

public class ConfirmRefundCommand {

    public Long rentalBillId;

    public Long getRentalBillId() {
        return rentalBillId;
    }

    public void setRentalBillId(Long rentalBillId) {
        this.rentalBillId = rentalBillId;
    }
}

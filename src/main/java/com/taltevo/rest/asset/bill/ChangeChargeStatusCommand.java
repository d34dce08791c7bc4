/*
 * Groups a bill id, a bill item id and a late fee id with the amounts received against the item
 * and against the late fee, plus an integer payment type. All fields are public and can be set in
 * any order, and no method here validates them.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * <ul>
 * <li>billId,</li>
 * <li>amountBillItemReceived,</li>
 * <li>amountLateFeeReceived,</li>
 * <li>billItemId,</li>
 * <li>lateFeeId,</li>
 * <li>paymentType,</li>
 * </ul>
 */
public class ChangeChargeStatusCommand {
    public Long billId;
    /**
     * BigDecimal keeps received sums as exact decimals; sign and scale are not checked here, and
     * either amount may be null.
     */
    public BigDecimal amountBillItemReceived;
    public BigDecimal amountLateFeeReceived;
    public Long billItemId;
    public Long lateFeeId;
    /**
     * A plain Integer code: this class maps it to no enum, so any value, or null, is accepted.
     */
    public Integer paymentType;

    public BigDecimal getAmountBillItemReceived() {
        return amountBillItemReceived;
    }

    public BigDecimal getAmountLateFeeReceived() {
        return amountLateFeeReceived;
    }

    public Long getBillId() {
        return billId;
    }

    public Long getBillItemId() {
        return billItemId;
    }

    public Long getLateFeeId() {
        return lateFeeId;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setAmountBillItemReceived(BigDecimal amountBillItemReceived) {
        this.amountBillItemReceived = amountBillItemReceived;
    }

    public void setAmountLateFeeReceived(BigDecimal amountLateFeeReceived) {
        this.amountLateFeeReceived = amountLateFeeReceived;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setBillItemId(Long billItemId) {
        this.billItemId = billItemId;
    }

    public void setLateFeeId(Long lateFeeId) {
        this.lateFeeId = lateFeeId;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Builds the string by delegating to StringHelper.toJsonString rather than joining the fields
     * here.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

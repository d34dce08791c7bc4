/*
 * Holds one bill's id, the amount still owed, its bill group name and date strings as plain
 * mutable fields with direct accessors. Unlike the command classes beside it, it keeps Object's
 * default toString and has no validation annotations.
 */
package com.taltevo.rest.asset;

import java.math.BigDecimal;

public class PaymentBillRequest {
    public Long billId;
    /**
     * A BigDecimal, so compare amounts with compareTo, because equals treats 1.0 and 1.00 as
     * different.
     */
    public BigDecimal amountOwed;
    public String dateStrBegin;
    public String dateStrEnd;
    public String billGroupName;
    public String dateStr;

    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public Long getBillId() {
        return billId;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }
}

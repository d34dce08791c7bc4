/*
 * Groups a month string, two BigDecimal totals and a charging item name string for an invoice
 * application flow case. Fields are public with plain accessors, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class InvoiceApplyFlowCaseDisplayInfo {
    /**
     * 账单月份
     */
    public String dateStrInfo;
    /**
     * 合计应收
     */
    public BigDecimal totalAmountReceivable;
    /**
     * 合计欠收
     */
    public BigDecimal totalAmountOwed;
    /**
     * 费项名称信息
     */
    public String chargingItemNameInfo;

    /**
     * The totals start as null, not BigDecimal.ZERO, so code that sums them must handle a total
     * that was never set.
     */
    public InvoiceApplyFlowCaseDisplayInfo() {
    }

    public String getChargingItemNameInfo() {
        return chargingItemNameInfo;
    }

    public String getDateStrInfo() {
        return dateStrInfo;
    }

    /**
     * Returned as stored; BigDecimal is immutable, so a caller cannot change this object's total
     * through the returned reference.
     */
    public BigDecimal getTotalAmountOwed() {
        return totalAmountOwed;
    }

    public BigDecimal getTotalAmountReceivable() {
        return totalAmountReceivable;
    }

    public void setChargingItemNameInfo(String chargingItemNameInfo) {
        this.chargingItemNameInfo = chargingItemNameInfo;
    }

    public void setDateStrInfo(String dateStrInfo) {
        this.dateStrInfo = dateStrInfo;
    }

    public void setTotalAmountOwed(BigDecimal totalAmountOwed) {
        this.totalAmountOwed = totalAmountOwed;
    }

    public void setTotalAmountReceivable(BigDecimal totalAmountReceivable) {
        this.totalAmountReceivable = totalAmountReceivable;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Carries one bill as shown to a client: its ID, date range strings, the names of charged items,
 * owed and receivable totals kept as ready-made strings, a late-fee object and a payment amount.
 * Every field is public and also has a getter and setter, so callers can use either path. The
 * payment amount is the only number held as a BigDecimal. Its getter returns it as a two-decimal
 * string, while every other getter returns the stored value unchanged.
 */
package com.taltevo.rest.asset;

import java.math.BigDecimal;
import java.util.List;

public class BillForClientV2 {
    // 账单ID
    public String billId;
    // 账单日期范围
    public String dateStr;
    /**
     * The begin and end of the range are stored apart from the combined dateStr, and nothing here
     * keeps the three strings in step.
     */
    public String dateStrBegin;
    public String dateStrEnd;
    // 用于显示时间
    public String itemDateStrBegin;
    /**
     * This pair is set separately from dateStrBegin and dateStrEnd, so the two ranges can differ.
     */
    public String itemDateStrEnd;
    // 应收收费项列表
    public List<String> chargingItemNameList;
    // 是否允许第三方提供并且第三方支付了该账单
    public Byte thirdPaid;
    // 收费时间段
    public String billDuration;
    // 欠款总和
    public String amountOwed;

    // 应收总和
    public String amountReceivable;
    /**
     * Stays null until it is assigned, either directly or through setLateFeeDTO.
     */
    public LateFeeDTO lateFeeDTO;

    // 支付金额
    public BigDecimal paymentAmount;

    public String getAmountOwed() {
        return amountOwed;
    }

    public String getAmountReceivable() {
        return amountReceivable;
    }

    public String getBillDuration() {
        return billDuration;
    }

    public String getBillId() {
        return billId;
    }

    public List<String> getChargingItemNameList() {
        return chargingItemNameList;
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

    public String getItemDateStrBegin() {
        return itemDateStrBegin;
    }

    public String getItemDateStrEnd() {
        return itemDateStrEnd;
    }

    public LateFeeDTO getLateFeeDTO() {
        return lateFeeDTO;
    }

    /**
     * The getter writes back to the field: after a call, paymentAmount holds the rounded value,
     * not the value that was set.
     */
    public String getPaymentAmount() {
        // A missing amount becomes zero, so the result is "0.00" instead of a
        // NullPointerException.
        if(paymentAmount == null){
            paymentAmount = BigDecimal.ZERO;
        }
        // Rounds to two places, with halves going away from zero: 12.345 becomes 12.35 and -2.345
        // becomes -2.35.
        paymentAmount = paymentAmount.setScale(2,BigDecimal.ROUND_HALF_UP);
        // With the scale fixed at 2, toString always shows two decimals, for example "1000.00" for
        // an input of 1E+3.
        return paymentAmount.toString();
    }

    public Byte getThirdPaid() {
        return thirdPaid;
    }

    public void setAmountOwed(String amountOwed) {
        this.amountOwed = amountOwed;
    }

    public void setAmountReceivable(String amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public void setBillDuration(String billDuration) {
        this.billDuration = billDuration;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setChargingItemNameList(List<String> chargingItemNameList) {
        this.chargingItemNameList = chargingItemNameList;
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

    public void setItemDateStrBegin(String itemDateStrBegin) {
        this.itemDateStrBegin = itemDateStrBegin;
    }

    public void setItemDateStrEnd(String itemDateStrEnd) {
        this.itemDateStrEnd = itemDateStrEnd;
    }

    public void setLateFeeDTO(LateFeeDTO lateFeeDTO) {
        this.lateFeeDTO = lateFeeDTO;
    }

    /**
     * The value is stored as given, and rounding happens only when getPaymentAmount reads it.
     */
    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setThirdPaid(Byte thirdPaid) {
        this.thirdPaid = thirdPaid;
    }
}

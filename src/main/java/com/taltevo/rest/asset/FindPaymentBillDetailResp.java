/*
 * Bundles the details of one payment bill: the money values as BigDecimal, payment type and status
 * codes as Integer, the pay time as java.util.Date, and order and user identifiers. Every field is
 * public and also has a plain getter and setter, so direct writes and setter calls change the same
 * storage. Nothing here computes, validates or cross-checks the amounts against each other.
 */
package com.taltevo.rest.asset;

import java.math.BigDecimal;
import java.util.Date;

public class FindPaymentBillDetailResp {
    /**
     * 缴费单号
     */
    public String paymentOrderNum;

    /**
     * 费项名称
     */
    public String orderRemark1;

    /**
     * 费项金额
     */
    public BigDecimal amount;

    /**
     * 缴费金额+手续费
     */
    public BigDecimal orderAmount;

    /**
     * 企业收款金额
     */
    public BigDecimal feeAmount;

    /**
     * 支付方式
     */
    public Integer paymentType;

    /**
     * 企业收取手续费：1
     */
    public Integer settlementStatus;

    /**
     * 服务费：1
     */
    public Integer transactionType;

    /**
     * 备注
     */
    public String remark;

    /**
     * 支付时间
     */
    public Date payTime;

    /**
     *  支付状态：1、2：成功
     */
    public Integer paymentStatus;

    /**
     * Order number kept apart from paymentOrderNum; the class holds both with no rule tying one to
     * the other.
     */
    public String orderNo;

    /**
     * Boxed Long, so a response without a user keeps null rather than 0.
     */
    public Long userId;

    /**
     * Leaves every field null, including the BigDecimal amounts, so code that adds or compares
     * them must check for null first.
     */
    public FindPaymentBillDetailResp() {
    }


    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getFeeAmount() {
        return feeAmount;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderRemark1() {
        return orderRemark1;
    }

    /**
     * Returns the stored Date itself; Date is mutable, so a caller that changes it also changes
     * this response.
     */
    public Date getPayTime() {
        return payTime;
    }

    public String getPaymentOrderNum() {
        return paymentOrderNum;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public Integer getTransactionType() {
        return transactionType;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Setters store whatever they get with no null or range check; a negative amount or a status
     * code outside the documented values is kept as given.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setFeeAmount(BigDecimal feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderRemark1(String orderRemark1) {
        this.orderRemark1 = orderRemark1;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public void setPaymentOrderNum(String paymentOrderNum) {
        this.paymentOrderNum = paymentOrderNum;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public void setTransactionType(Integer transactionType) {
        this.transactionType = transactionType;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

/*
 * Describes a single order row in a listing, with identifiers, parties, status codes and money
 * figures as public fields behind plain accessors. The money fields amount, payAmount and fee are
 * primitive long while the identifiers and codes are wrappers, so on a new instance the money
 * fields read 0 and the others read null.
 */
package com.taltevo.pay.order;

import java.sql.Timestamp;

public class ListOrderDTO {

    /**
     * orderId has no default, so a row built without setting it reports null.
     */
    public Long orderId;

    //交易创建时间
    public Timestamp createTime;

    //金额
    public long amount;

    //付款方用户id
    public Long payerUserId;

    //收款方用户id
    public Long payeeUserId;

    //订单类型
    public Integer orderType;

    //账户id
    public Long accountId;

    //摘要
    public String orderRemark1;

    //扩展字段
    public String extendInfo;

    //业务系统订单号
    public String bizOrderNum;

    //交易状态
    public Integer paymentStatus;

    //实际到账
    public long payAmount;

    //资金流向
    public String source;

    // 交易手续费
    public long fee;

    /**
     * paymentType, like orderType and paymentStatus, is a raw Integer code with no enum mapping in
     * this class.
     */
    public Integer paymentType;


    public Long getAccountId() {
        return accountId;
    }

    /**
     * Returns 0 rather than null when never set, so a missing amount cannot be told apart from a
     * zero amount.
     */
    public long getAmount() {
        return amount;
    }

    public String getBizOrderNum() {
        return bizOrderNum;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    /**
     * fee is stored on its own; nothing here computes it from amount and payAmount, so an amount
     * of 100 with a payAmount of 98 need not carry a fee of 2.
     */
    public long getFee() {
        return fee;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderRemark1() {
        return orderRemark1;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public Long getPayeeUserId() {
        return payeeUserId;
    }

    public Long getPayerUserId() {
        return payerUserId;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public String getSource() {
        return source;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBizOrderNum(String bizOrderNum) {
        this.bizOrderNum = bizOrderNum;
    }

    /**
     * Keeps the caller's Timestamp reference rather than a copy of its value.
     */
    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderRemark1(String orderRemark1) {
        this.orderRemark1 = orderRemark1;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayeeUserId(Long payeeUserId) {
        this.payeeUserId = payeeUserId;
    }

    public void setPayerUserId(Long payerUserId) {
        this.payerUserId = payerUserId;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setSource(String source) {
        this.source = source;
    }
}

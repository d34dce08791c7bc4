/*
 * Carries one order's details as public fields, each also reachable through a getter and a setter;
 * the class has no logic, validation or defaults. Every field is a wrapper or reference type, so a
 * field that was never set reads as null rather than zero.
 */
package com.taltevo.pay.order;

public class GetOrderCommandResponse {
    // 订单创建时间
    public java.sql.Timestamp createTime;
    // 存放订单附加值（用户储存业务的相关信息）
    public String orderRemark1;
    /**
     * orderRemark2 to orderRemark5 share the note above orderRemark1; the class treats all five
     * alike and stores each string as given.
     */
    public String orderRemark2;
    public String orderRemark3;
    public String orderRemark4;
    public String orderRemark5;
    /**
     * payeeUserId is a plain Long like payerUserId, and either may be null.
     */
    public Long payeeUserId;
    //用户的账户id
    public Long payerUserId;
    //业务类型
    public Integer orderType;
    //业务订单号
    public String bizOrderNum;
    //描述
    public String summary;
    // 金额
    public Long amount;
    //业务系统ID
    public Integer bizSystemId;
    //渠道
    public Integer paymentType;
    //应用id
    public Long clientAppId;

    /**
     * settlementType, splitType, splitRuleId and splitDescriptor are stored as raw codes and text;
     * nothing here maps the Integer codes to an enum or checks them.
     */
    public Integer settlementType;

    public Integer splitType;

    public Long splitRuleId;

    public String splitDescriptor;

    //过期时间点 毫秒
    public Long expirationMillis;
    /**
     * Returns a Long, so a caller that unboxes it into a long throws NullPointerException when no
     * amount was set.
     */
    public Long getAmount() {
        return amount;
    }

    public String getBizOrderNum() {
        return bizOrderNum;
    }

    public Integer getBizSystemId() {
        return bizSystemId;
    }

    public Long getClientAppId() {
        return clientAppId;
    }

    /**
     * The returned Timestamp is the stored object itself, and Timestamp is mutable, so changing
     * the returned object also changes this response.
     */
    public java.sql.Timestamp getCreateTime() {
        return createTime;
    }

    /**
     * Returns null when unset; nothing here relates it to createTime.
     */
    public Long getExpirationMillis() {
        return expirationMillis;
    }

    public String getOrderRemark1() {
        return orderRemark1;
    }

    public String getOrderRemark2() {
        return orderRemark2;
    }

    public String getOrderRemark3() {
        return orderRemark3;
    }

    public String getOrderRemark4() {
        return orderRemark4;
    }

    public String getOrderRemark5() {
        return orderRemark5;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public Long getPayeeUserId() {
        return payeeUserId;
    }

    public Long getPayerUserId() {
        return payerUserId;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public Integer getSettlementType() {
        return settlementType;
    }

    public String getSplitDescriptor() {
        return splitDescriptor;
    }

    public Long getSplitRuleId() {
        return splitRuleId;
    }

    public Integer getSplitType() {
        return splitType;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Accepts null and negative values alike, since no check is made.
     */
    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setBizOrderNum(String bizOrderNum) {
        this.bizOrderNum = bizOrderNum;
    }

    public void setBizSystemId(Integer bizSystemId) {
        this.bizSystemId = bizSystemId;
    }

    public void setClientAppId(Long clientAppId) {
        this.clientAppId = clientAppId;
    }

    /**
     * Stores the caller's Timestamp reference, so later changes the caller makes to that object
     * show up here.
     */
    public void setCreateTime(java.sql.Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setExpirationMillis(Long expirationMillis) {
        this.expirationMillis = expirationMillis;
    }

    public void setOrderRemark1(String orderRemark1) {
        this.orderRemark1 = orderRemark1;
    }

    public void setOrderRemark2(String orderRemark2) {
        this.orderRemark2 = orderRemark2;
    }

    public void setOrderRemark3(String orderRemark3) {
        this.orderRemark3 = orderRemark3;
    }

    public void setOrderRemark4(String orderRemark4) {
        this.orderRemark4 = orderRemark4;
    }

    public void setOrderRemark5(String orderRemark5) {
        this.orderRemark5 = orderRemark5;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setPayeeUserId(Long payeeUserId) {
        this.payeeUserId = payeeUserId;
    }

    public void setPayerUserId(Long payerUserId) {
        this.payerUserId = payerUserId;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
    }

    public void setSplitDescriptor(String splitDescriptor) {
        this.splitDescriptor = splitDescriptor;
    }

    public void setSplitRuleId(Long splitRuleId) {
        this.splitRuleId = splitRuleId;
    }

    public void setSplitType(Integer splitType) {
        this.splitType = splitType;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}

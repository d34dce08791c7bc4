/*
 * Carries one payment order between layers: internal id, business system and order number, split
 * settings, amount, payer and payee, status codes, timestamps and five free remark slots. It
 * implements Serializable so it can be written with standard Java serialization, and every field
 * is public with plain getters and setters. Numeric codes are held as boxed Integer or Long, so
 * unset fields are null.
 */
package com.taltevo.pay.order;

import java.io.Serializable;
import java.sql.Timestamp;

public class OrderDTO implements Serializable {
	/**
	 * Fixed at 1L so serialized data stays readable after fields are added or removed; without it
	 * the JVM derives an id from the class shape and a field change makes older data fail with
	 * InvalidClassException.
	 */
	public static final long serialVersionUID = 1L;
    public Long id;///支付系统内部订单Id
    /**
     * Integer here, whereas OrderInfo.bizSystemId is a Long; copying between them needs an
     * explicit conversion.
     */
    public Integer bizSystemId;
    public String bizOrderNum;
    public String splitDescriptor;
    public Long splitRuleId;
    public Integer settlementType;
    /**
     * No sign or range check is made; a null or negative amount is stored as given.
     */
    public Long amount;
    public Long payerUserId;

    public Long payeeUserId;
    public String summary;
    public Integer orderType;
    public Integer paymentStatus;

    public Long accountId;
    /**
     * java.sql.Timestamp is Serializable, so this field does not block serialization of the whole
     * object.
     */
    public Timestamp createTime;
    /**
     * Boxed Long as in OrderCommandResponse and OrderInfo, so the value can be copied across
     * without conversion.
     */
    public Long expirationMillis;
    public Integer splitType;   //SplitType
    public Integer paymentType;
    public Long clientAppId;
    /**
     * Five free-text remark slots, stored as given with no length check.
     */
    public String orderRemark1;
    public String orderRemark2;
    public String orderRemark3;
    public String orderRemark4;
    public String orderRemark5;
	/**
	 * The getters and setters below only read and write the fields; no setter validates or copies
	 * its argument.
	 */
	public Long getAccountId() {
		return accountId;
	}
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
	public Timestamp getCreateTime() {
		return createTime;
	}
	public Long getExpirationMillis() {
		return expirationMillis;
	}
	public Long getId() {
		return id;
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
	public Integer getPaymentStatus() {
		return paymentStatus;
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
	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}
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
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	public void setExpirationMillis(Long expirationMillis) {
		this.expirationMillis = expirationMillis;
	}
	public void setId(Long id) {
		this.id = id;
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
	public void setPaymentStatus(Integer paymentStatus) {
		this.paymentStatus = paymentStatus;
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

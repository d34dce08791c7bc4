/*
 * Carries one payment record as a Serializable bean whose fields follow PaymentAttributeType
 * order: codes 0 to 22 first, with accountId where ACCOUNT_CODE stands, then orderRemark1 to 5 for
 * the remark codes 100 to 104, and no field for ASSOC_ORDER_ID. Most identifiers and all amounts
 * are Long (bizSystemId is Integer), type and status codes Integer, times java.sql.Timestamp and
 * references or remarks String, so every field is null until set. It does no validation or
 * conversion; the public fields and the getters and setters read and write the same storage.
 */
package com.taltevo.pay.order;

import java.io.Serializable;
import java.sql.Timestamp;

public class PaymentDTO implements Serializable{

	/**
	 * Fixed at 1; changing it makes instances serialized under the old value fail to deserialize
	 * with InvalidClassException.
	 */
	public static final long serialVersionUID = 1L;
	public Long id;
	public Integer bizSystemId;
	/**
	 * Sits where ACCOUNT_CODE is in the attribute order, but is named as an id and typed Long.
	 */
	public Long accountId;
	public Long userId;
	public Long clientAppId;
	public Integer paymentType;
	public Integer paymentStatus;
	public Timestamp paymentStatusUpdateTime;
	public Integer settlementType;
	public Long orderId;
	/**
	 * Amounts are whole Long values; nothing here checks sign or range, and a null means the
	 * amount was not set or was set to null.
	 */
	public Long orderAmount;
	public Long payerUserId;
	public Long payeeUserId;
	public Long amount;
	public Integer transactionType;
	public Timestamp transactionTime;
	/**
	 * Free-form String references; no format is enforced.
	 */
	public String bizOrderNum;
	public Timestamp settlementTime;
	public Integer settlementStatus;
	public String distributionRemark;
	public Long distributionUserId;
	public String supportingOrderNum;
	public Timestamp createTime;
	/**
	 * Five remark slots, matching REMARK1 to REMARK5 (codes 100 to 104) by position; the names
	 * differ, so a search for REMARK1 will not find orderRemark1.
	 */
	public String orderRemark1;
	public String orderRemark2;
	public String orderRemark3;
	public String orderRemark4;
	public String orderRemark5;
	
	public Long getId() {
		return id;
	}
	public Integer getBizSystemId() {
		return bizSystemId;
	}
	public Long getAccountId() {
		return accountId;
	}
	public Long getUserId() {
		return userId;
	}
	public Long getClientAppId() {
		return clientAppId;
	}
	public Integer getPaymentType() {
		return paymentType;
	}
	public Integer getPaymentStatus() {
		return paymentStatus;
	}
	
	/**
	 * Returns the stored Timestamp itself, not a copy, so a caller that mutates it changes this
	 * DTO.
	 */
	public Timestamp getPaymentStatusUpdateTime() {
		return paymentStatusUpdateTime;
	}
	
	public Integer getSettlementType() {
		return settlementType;
	}
	
	public Long getOrderId() {
		return orderId;
	}
	
	public Long getOrderAmount() {
		return orderAmount;
	}
	public Long getPayerUserId() {
		return payerUserId;
	}
	public Long getPayeeUserId() {
		return payeeUserId;
	}
	
	public Long getAmount() {
		return amount;
	}
	
	public Integer getTransactionType() {
		return transactionType;
	}
	
	public Timestamp getTransactionTime() {
		return transactionTime;
	}
	
	public String getBizOrderNum() {
		return bizOrderNum;
	}
	
	public Timestamp getSettlementTime() {
		return settlementTime;
	}
	
	public Integer getSettlementStatus() {
		return settlementStatus;
	}
	
	public String getDistributionRemark() {
		return distributionRemark;
	}
	
	public Long getDistributionUserId() {
		return distributionUserId;
	}
	
	public String getSupportingOrderNum() {
		return supportingOrderNum;
	}
	public Timestamp getCreateTime() {
		return createTime;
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
	
	/**
	 * No null check: passing null clears the id.
	 */
	public void setId(Long id) {
		this.id = id;
	}
	public void setBizSystemId(Integer bizSystemId) {
		this.bizSystemId = bizSystemId;
	}
	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public void setClientAppId(Long clientAppId) {
		this.clientAppId = clientAppId;
	}
	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}
	public void setPaymentStatus(Integer paymentStatus) {
		this.paymentStatus = paymentStatus;
	}
	
	/**
	 * Keeps the caller's Timestamp reference without copying; later setTime calls on that object
	 * change the stored value, and the same holds for the other Timestamp setters.
	 */
	public void setPaymentStatusUpdateTime(Timestamp paymentStatusUpdateTime) {
		this.paymentStatusUpdateTime = paymentStatusUpdateTime;
	}
	
	public void setSettlementType(Integer settlementType) {
		this.settlementType = settlementType;
	}
	
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	
	public void setOrderAmount(Long orderAmount) {
		this.orderAmount = orderAmount;
	}
	public void setPayerUserId(Long payerUserId) {
		this.payerUserId = payerUserId;
	}
	public void setPayeeUserId(Long payeeUserId) {
		this.payeeUserId = payeeUserId;
	}
	
	/**
	 * Stores amount and orderAmount independently; the class never compares them, so one may
	 * differ from or exceed the other.
	 */
	public void setAmount(Long amount) {
		this.amount = amount;
	}
	
	public void setTransactionType(Integer transactionType) {
		this.transactionType = transactionType;
	}
	
	public void setTransactionTime(Timestamp transactionTime) {
		this.transactionTime = transactionTime;
	}
	
	public void setBizOrderNum(String bizOrderNum) {
		this.bizOrderNum = bizOrderNum;
	}
	
	public void setSettlementTime(Timestamp settlementTime) {
		this.settlementTime = settlementTime;
	}
	
	public void setSettlementStatus(Integer settlementStatus) {
		this.settlementStatus = settlementStatus;
	}
	
	public void setDistributionRemark(String distributionRemark) {
		this.distributionRemark = distributionRemark;
	}
	
	public void setDistributionUserId(Long distributionUserId) {
		this.distributionUserId = distributionUserId;
	}
	
	public void setSupportingOrderNum(String supportingOrderNum) {
		this.supportingOrderNum = supportingOrderNum;
	}
	
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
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
	
	
	
	

}

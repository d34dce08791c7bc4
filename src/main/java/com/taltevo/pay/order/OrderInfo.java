/*
 * Holds a smaller view of a payment order than OrderDTO: id, business system and order number,
 * amount, account code, type, status, creation time and expiry. Fields are public with plain
 * accessors and no checks, and the class is not Serializable.
 */
package com.taltevo.pay.order;

import java.sql.Timestamp;

public class OrderInfo {
	public Long 		id;///支付系统内部订单Id
	public String bizOrderNum;
	/**
	 * A Long here but an Integer in OrderDTO; narrowing to Integer loses values above
	 * Integer.MAX_VALUE.
	 */
	public Long bizSystemId;
	public Long amount;
	/**
	 * A String code, unlike the numeric accountId in OrderDTO.
	 */
	public String accountCode;
	public Integer 	orderType;
	public Integer 	paymentStatus;
	public Timestamp     createTime;
	public Long expirationMillis;
	
	 public String getAccountCode() {
			return accountCode;
	 }
	 public Long getAmount() {
		return amount;
	 }
	 public String getBizOrderNum() {
		return bizOrderNum;
	 }
    public Long getBizSystemId() {
		return bizSystemId;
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

	 public Integer getOrderType() {
		return orderType;
   }
	public Integer getPaymentStatus() {
		return paymentStatus;
	}
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}
	
	public void setAmount(Long amount) {
		this.amount = amount;
	}
	public void setBizOrderNum(String bizOrderNum) {
		this.bizOrderNum = bizOrderNum;
	}
	public void setBizSystemId(Long bizSystemId) {
		this.bizSystemId = bizSystemId;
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
	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}
	public void setPaymentStatus(Integer paymentStatus) {
		this.paymentStatus = paymentStatus;
	}
	
	 
}

/*
 * Mutable holder for a recharge order. It holds an amount, a bill id, a name and a description,
 * plus an app key, a random number, a signature and a timestamp. Every field is public and has
 * matching accessors.
 */
package com.taltevo.rest.techpark.park;

public class RechargeOrderDTO {
	/**
	 * Each new instance starts with this fixed order type. setOrderType can replace it with any
	 * value, including null.
	 */
	public String orderType = "tingche";
	
	/**
	 * Amount is a boxed Double, so it stays null until it is set. Nothing here rounds it or checks
	 * its range.
	 */
	public Double amount;
	public String appKey;
	public Long billId;
	
	public String description;
	
	public String name;
	
	/**
	 * The random number, signature and timestamp are stored exactly as given. Nothing in this
	 * class computes or checks the signature against the other fields.
	 */
	public Integer randomNum;
	public String signature;
	public Long timestamp;
	public Double getAmount() {
		return amount;
	}
	public String getAppKey() {
		return appKey;
	}
	public Long getBillId() {
		return billId;
	}
	public String getDescription() {
		return description;
	}
	public String getName() {
		return name;
	}
	public String getOrderType() {
		return orderType;
	}
	public Integer getRandomNum() {
		return randomNum;
	}
	public String getSignature() {
		return signature;
	}
	public Long getTimestamp() {
		return timestamp;
	}
	public void setAmount(Double amount) {
		this.amount = amount;
	}
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	public void setBillId(Long billId) {
		this.billId = billId;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public void setRandomNum(Integer randomNum) {
		this.randomNum = randomNum;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}
	
	
}

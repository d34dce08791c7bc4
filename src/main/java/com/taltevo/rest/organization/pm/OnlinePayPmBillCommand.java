/*
 * Request carrying data about an online payment of a property bill: order number, amount, payer,
 * payment account, vendor type, status and time, all held as strings. toString emits JSON via
 * StringHelper.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * 
 * <ul>
 * <li>description: 账单简介</li>
 * <li>orderNo: 账单号</li>
 * <li>payAccount: 支付宝号或者微信号</li>
 * <li>payAmount: 账单金额</li>
 * <li>payObj: 缴费人</li>
 * <li>payStatus: 支付状态</li>
 * <li>payTime: 支付时间</li>
 * <li>vendorType: 支付类型</li>
 * </ul>
 */
public class OnlinePayPmBillCommand {
	
	public String description;
	public String orderNo;
	public String payAccount;
	/**
	 * payAmount and payTime are strings, so nothing here checks that the amount is numeric or that
	 * the time is well formed; parsing is left to whoever reads them.
	 */
	public String payAmount;
	public String payObj;
	/**
	 * Only payStatus is NotNull, and that rule applies only when a Bean Validation validator
	 * checks this object; every other field may be null.
	 */
	@NotNull
	public String payStatus;
	public String payTime;
	public String vendorType;

	public String getDescription() {
		return description;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getPayAccount() {
		return payAccount;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public String getPayObj() {
		return payObj;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public String getPayTime() {
		return payTime;
	}

	public String getVendorType() {
		return vendorType;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPayAccount(String payAccount) {
		this.payAccount = payAccount;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public void setPayObj(String payObj) {
		this.payObj = payObj;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public void setVendorType(String vendorType) {
		this.vendorType = vendorType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}

/*
 * Carries the order number, pay amount and bill name for one bill, and prints itself as JSON
 * through StringHelper.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class PmBillForOrderNoDTO {
	
	public String orderNo;
	
	/**
	 * BigDecimal keeps the amount exact, avoiding the binary rounding a double would introduce.
	 */
	public BigDecimal payAmount;
	
	public String billName;
	
	public String getOrderNo() {
		return orderNo;
	}

	public BigDecimal getPayAmount() {
		return payAmount;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPayAmount(BigDecimal payAmount) {
		this.payAmount = payAmount;
	}

	public String getBillName() {
		return billName;
	}

	public void setBillName(String billName) {
		this.billName = billName;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}

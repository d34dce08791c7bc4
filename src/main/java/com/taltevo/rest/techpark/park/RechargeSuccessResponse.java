/*
 * Result of a recharge. It holds the bill id, payment and recharge status codes and a validity
 * period, exposed as public fields with accessors.
 */
package com.taltevo.rest.techpark.park;

import java.sql.Timestamp;

public class RechargeSuccessResponse {
	public Long billId;
	/**
	 * Both statuses are boxed Bytes, so either may be null. Their code values are not defined in
	 * this class.
	 */
	public Byte payStatus;
	public Byte rechargeStatus;
	/**
	 * validityPeriod is a single java.sql.Timestamp instant rather than a start and end pair.
	 */
	public Timestamp validityPeriod;
	public Long getBillId() {
		return billId;
	}
	public Byte getPayStatus() {
		return payStatus;
	}
	public Byte getRechargeStatus() {
		return rechargeStatus;
	}
	public Timestamp getValidityPeriod() {
		return validityPeriod;
	}
	public void setBillId(Long billId) {
		this.billId = billId;
	}
	public void setPayStatus(Byte payStatus) {
		this.payStatus = payStatus;
	}
	public void setRechargeStatus(Byte rechargeStatus) {
		this.rechargeStatus = rechargeStatus;
	}
	public void setValidityPeriod(Timestamp validityPeriod) {
		this.validityPeriod = validityPeriod;
	}
	
	
}

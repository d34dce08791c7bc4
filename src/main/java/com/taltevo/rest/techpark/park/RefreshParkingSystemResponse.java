/*
 * Reply from a parking system refresh, holding a car number, cost, flag, payment time, signature
 * and validity window. Every field is a String, so numbers and times arrive unparsed and the
 * caller must convert them.
 */
package com.taltevo.rest.techpark.park;

public class RefreshParkingSystemResponse {

	public String carNumber;
	public String cost;
	public String flag;
	public String payTime;
	/**
	 * flag and sign are stored as given. No check of the signature against the other fields
	 * happens here.
	 */
	public String sign;
	/**
	 * validStart and validEnd are separate strings, and nothing here ensures that start comes
	 * before end.
	 */
	public String validEnd;
	public String validStart;
	public String getCarNumber() {
		return carNumber;
	}
	public String getCost() {
		return cost;
	}
	public String getFlag() {
		return flag;
	}
	public String getPayTime() {
		return payTime;
	}
	public String getSign() {
		return sign;
	}
	public String getValidEnd() {
		return validEnd;
	}
	public String getValidStart() {
		return validStart;
	}
	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setValidEnd(String validEnd) {
		this.validEnd = validEnd;
	}
	public void setValidStart(String validStart) {
		this.validStart = validStart;
	}
	
	
}

/*
 * Pairs the addBillCode byte with a RentalBillDTO; toString renders both as JSON through
 * StringHelper.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.util.StringHelper;

public class VerifyRentalBillCommandResponse {
	/**
	 * A boxed Byte, so it is null when no code was set.
	 */
	public Byte addBillCode;
	
	public RentalBillDTO rentalBill;
	
	public Byte getAddBillCode() {
		return addBillCode;
	}
	
	public RentalBillDTO getRentalBill() {
		return rentalBill;
	}
	
	public void setAddBillCode(Byte addBillCode) {
		this.addBillCode = addBillCode;
	}
	
	public void setRentalBill(RentalBillDTO rentalBill) {
		this.rentalBill = rentalBill;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}

/*
 * Bank card kinds with fixed integer codes: personal 0, business 1.
 */
package com.taltevo.pay.order;

public enum BankCardType {

	PERSONAL(0), BUSINESS(1);

	private int code;

	BankCardType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public static BankCardType fromCode(Integer code) {

		// Needed because the comparison below unboxes code, which would throw on null; an unknown
		// code such as 5 also ends in null.
		if (code == null) {
			return null;
		}

		for (BankCardType t : values()) {
			if (t.getCode() == code) {
				return t;
			}
		}

		return null;
	}
}

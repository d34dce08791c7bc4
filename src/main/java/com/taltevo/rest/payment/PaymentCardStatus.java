/*
 * Maps byte codes 0, 1 and 2 of a card user's current state to INACTIVE, WATING and ACTIVE.
 */
package com.taltevo.rest.payment;

/**
 * <p>一卡通用户现在状态</p>
 */
public enum PaymentCardStatus {
	INACTIVE((byte) 0), WATING((byte) 1), ACTIVE((byte) 2);

	public Byte code;

	private PaymentCardStatus(Byte code) {
		this.code = code;
	}

	/**
	 * Does a linear scan over values(); a null or unmatched code, such as 3, returns null rather
	 * than throwing.
	 */
	public static PaymentCardStatus fromCode(Byte code) {
		if (code != null) {
			for (PaymentCardStatus v : PaymentCardStatus.values()) {
				if (code.equals(v.getCode()))
					return v;
			}
		}
		return null;
	}
	
	public Byte getCode() {
		return code;
	}

}

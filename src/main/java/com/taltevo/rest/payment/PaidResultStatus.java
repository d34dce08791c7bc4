/*
 * Maps the byte codes of a payment callback result to FAIL or SUCCESS and back.
 */
package com.taltevo.rest.payment;

/**
 * <p>回调时支付状态</p>
 */
public enum PaidResultStatus {
	FAIL((byte) 0), SUCCESS((byte) 1);

	public Byte code;

	private PaidResultStatus(Byte code) {
		this.code = code;
	}

	/**
	 * Scans values() in order and returns null for a null code or a code that matches no constant.
	 */
	public static PaidResultStatus fromCode(Byte code) {
		if (code != null) {
			for (PaidResultStatus v : PaidResultStatus.values()) {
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

/*
 * Assigns each status a distinct byte code from 0 to 10 and resolves a boxed code back to its
 * constant.
 */
package com.taltevo.rest.techpark.punch;

/**
 * The clock status of a punch, an interval or a day, each tied to the code used on the wire.
 */
public enum PunchStatus {
	NORMAL((byte)0), BELATE((byte)1), LEAVEEARLY((byte)2), UNPUNCH((byte)3), BLANDLE((byte)4),
	FORGOT_ON_DUTY((byte)5), FORGOT_OFF_DUTY((byte)6), BELATE_AND_FORGOT((byte)7), NOTWORKDAY((byte)8),
	RESIGNED((byte)9), NONENTRY((byte)10);

	private byte code;

	PunchStatus(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}

	/**
	 * Null or unknown codes return null.
	 */
	public static PunchStatus fromCode(Byte code) {
		// Scans the constants in declaration order; a Byte 3 stops at UNPUNCH after four
		// comparisons, while 11 falls through every constant.
		for (PunchStatus status : PunchStatus.values()) {
			if (Byte.valueOf(status.code).equals(code)) {
				return status;
			}
		}
		return null;
	}
}

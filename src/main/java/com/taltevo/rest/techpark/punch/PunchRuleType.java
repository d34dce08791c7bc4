/*
 * Maps each rule type to a fixed byte code and back.
 */
package com.taltevo.rest.techpark.punch;

/**
 * How a day's working time is ruled: fixed hours (GUDING) or a shift schedule (PAIBAN).
 */
public enum PunchRuleType {
	GUDING((byte)0), PAIBAN((byte)1);

	private byte code;

	PunchRuleType(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}

	/**
	 * Null or unknown codes return null.
	 */
	public static PunchRuleType fromCode(Byte code) {
		for (PunchRuleType type : PunchRuleType.values()) {
			// Byte.valueOf boxes the constant's code so equals compares values: a Byte 1 yields
			// PAIBAN, and a null argument never matches.
			if (Byte.valueOf(type.code).equals(code)) {
				return type;
			}
		}
		return null;
	}
}

/*
 * Maps each punch type to a byte code from 0 to 8 and resolves a Byte back to its constant.
 */
package com.taltevo.rest.techpark.punch;

/**
 * What the next (or a logged) punch of a day is. Codes are ordered: the normal pair first, then
 * the states in which no normal punch is due, then the overtime pair and going out.
 */
public enum PunchType {
	ON_DUTY((byte)0), OFF_DUTY((byte)1), NOT_WORKTIME((byte)2), FINISH((byte)3), NOT_WORKDAY((byte)4),
	MEIPAIBAN((byte)5), OVERTIME_ON_DUTY((byte)6), OVERTIME_OFF_DUTY((byte)7), GO_OUT((byte)8);

	PunchType(byte code) {
		this.code = code;
	}

	/**
	 * Public and read directly by fromCode; getCode returns the same value.
	 */
	public byte code;

	/**
	 * Null or unknown codes return null.
	 */
	public static PunchType fromCode(Byte code) {
		for (PunchType type : PunchType.values()) {
			// A Byte 6 matches OVERTIME_ON_DUTY on the seventh comparison.
			if (Byte.valueOf(type.code).equals(code)) {
				return type;
			}
		}
		return null;
	}

	public byte getCode() {
		return code;
	}
}

/*
 * Gives each exception-request line a fixed byte code. At present only ASK_FOR_LEAVE, with code 0,
 * exists, and there is no lookup from a code back to its constant.
 */
package com.taltevo.rest.techpark.punch;

/**
 * The exception-request lines of the statistics views; the code is what itemType holds.
 */
public enum PunchExceptionRequestStatisticsItemType {
	ASK_FOR_LEAVE((byte)0);

	private byte code;

	PunchExceptionRequestStatisticsItemType(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}
}

/*
 * Each constant keeps its byte code in a private field exposed only through getCode.
 */
package com.taltevo.rest.techpark.punch;

/**
 * The punch-status lines of the statistics views; the code is what itemType holds.
 */
public enum PunchStatusStatisticsItemType {
	UN_ARRIVED((byte)0);

	private byte code;

	PunchStatusStatisticsItemType(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}
}

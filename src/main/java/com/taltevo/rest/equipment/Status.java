/*
 * Maps the byte codes 0 and 1 to INACTIVE and ACTIVE, with a reverse lookup by code.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

public enum Status {
	INACTIVE((byte) 0), ACTIVE((byte) 1);

	public byte code;

	private Status(byte code) {
		this.code = code;
	}

	public static Status fromStatus(byte status) {
		for (Status value : Status.values()) {
			if (value.getCode() == status) {
				return value;
			}
		}
		// Any code other than 0 or 1 falls through the loop and yields null.
		return null;
	}

	public byte getCode() {
		return this.code;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}

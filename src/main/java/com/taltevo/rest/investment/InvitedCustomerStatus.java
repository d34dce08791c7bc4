package com.taltevo.rest.investment;

import com.taltevo.util.StringHelper;

/**
 * Maps each invited customer status to a one-byte code; fromCode scans values() in order and
 * returns null for a code with no match, such as 3.
 */
public enum InvitedCustomerStatus {
	INVALID((byte) 0),
	CONFIG((byte) 1),
	RUNNING((byte) 2);

	public byte code;

	InvitedCustomerStatus(byte code) {
		this.code = code;
	}

	public static InvitedCustomerStatus fromCode(byte code) {
		for (InvitedCustomerStatus status : InvitedCustomerStatus.values()) {
			if (status.getCode() == code) {
				return status;
			}
		}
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

package com.taltevo.rest.investment;

import com.taltevo.util.StringHelper;

/**
 * Two customer kinds keyed by byte codes 0 and 1; fromCode loops over values() and returns null
 * when nothing matches, and toString renders the constant as JSON through StringHelper.
 */
public enum InvitedCustomerType {
	INVITED_CUSTOMER((byte) 0), ENTEPRIRSE_CUSTOMER((byte) 1);

	public byte code;

	InvitedCustomerType(byte code) {
		this.code = code;
	}

	public static InvitedCustomerType fromCode(byte code) {
		for (InvitedCustomerType type : InvitedCustomerType.values()) {
			if (type.getCode() == code) {
				return type;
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

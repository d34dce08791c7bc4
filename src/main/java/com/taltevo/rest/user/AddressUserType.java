/*
 * Enum giving each address kind a byte code, resolved back from a boxed Byte by a linear scan.
 */
package com.taltevo.rest.user;

/**
 * Kind of a user's address: a family (home) or an organization.
 */
public enum AddressUserType {
	FAMILY((byte)1), ORGANIZATION((byte)2);

	AddressUserType(byte code) {
		this.code = code;
	}

	public byte code;

	/**
	 * Null or unknown codes return null.
	 */
	public static AddressUserType fromCode(Byte code) {
		for (AddressUserType type : AddressUserType.values()) {
			// Boxes the constant's code and compares by value, so fromCode((byte) 2) returns
			// ORGANIZATION.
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

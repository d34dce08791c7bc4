/*
 * Three access levels, each tied to a byte code from 0 to 2, with a lookup from a nullable Byte
 * back to its constant.
 */
package com.taltevo.rest.module;

/**
 * 
 * <ul>
 * <li>ALL(0):所有用户</li>
 * <li>LOGON(1):登录用户</li>
 * <li>AUTH(2):认证用户</li>
 * </ul>
 *
 */
public enum AccessControlType {

	ALL((byte)0),LOGON((byte)1),AUTH((byte)2);

	public byte code;

	private AccessControlType(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return this.code;
	}

	public static AccessControlType fromCode(Byte code) {
		if (code == null)
			return null;
		for (AccessControlType type : AccessControlType.values()) {
			// The Byte is unboxed for ==, so values are compared, not references; for example 2
			// returns AUTH, and an unlisted code falls through to null.
			if (type.getCode() == code)
				return type;
		}
		return null;
	}

}

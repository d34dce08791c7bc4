/*
 * Lists authentication filter states with Integer codes from 0 to 3.
 */
package com.taltevo.rest.organization;

public enum AuthFlag {
	ALL(0),
	AUTHENTICATED(1),
	UNAUTHORIZED(2),
	PENDING_AUTHENTICATION(3);

	public Integer code;
	AuthFlag(Integer code) {
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}

	/**
	 * Returns null for a null argument or a code with no constant; e.g. 1 yields AUTHENTICATED.
	 */
	public static AuthFlag fromCode(Integer code) {
		if(code != null) {
			for (AuthFlag value : AuthFlag.values()) {
				if (code.byteValue() == value.code.intValue()) {
					return value;
				}
			}
		}
		return null;
	}
}

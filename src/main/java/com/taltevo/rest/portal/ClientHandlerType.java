/*
 * Enum mapping four client handler kinds to the byte codes 0 to 3.
 */
package com.taltevo.rest.portal;

public enum ClientHandlerType {

	NATIVE((byte)0),
	OUTSIDE_URL((byte)1),
	INSIDE_URL((byte)2),
	OFFLINE_PACKAGE((byte)3),
	;

	public Byte code;

	ClientHandlerType(Byte code) {
		this.code = code;
	}

	public Byte getCode() {
		return this.code;
	}

	/**
	 * Matches with Byte.equals, so a Byte holding 2 returns INSIDE_URL; null or a code above 3
	 * returns null.
	 */
	public static ClientHandlerType fromCode(Byte code) {
		if(code != null) {
			for(ClientHandlerType type : ClientHandlerType.values()) {
				if(type.code.equals(code)) {
					return type;
				}
			}
		}
		return null;
	}
}

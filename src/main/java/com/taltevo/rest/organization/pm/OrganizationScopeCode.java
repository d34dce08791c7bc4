/*
 * Pairs scope code 0 with no scope and code 1 with building scope.
 */
package com.taltevo.rest.organization.pm;

public enum OrganizationScopeCode {

	NONE((byte) 0),
	BUILDING((byte) 1);
	
	public byte code;
	private OrganizationScopeCode(byte code) {
		this.code = code;
	}
	
	/**
	 * Takes a nullable Byte, although the stored code is a primitive byte. Null or unknown input
	 * returns null.
	 */
	public static OrganizationScopeCode fromCode(Byte code) {
		if(null == code) {
			return null;
		}
		
		switch(code) {
		case 0:
			return NONE;
		case 1:
			return BUILDING;
		default:
			return null;
		}
		
	}
	
	public byte getCode() {
		return this.code;
	}
}

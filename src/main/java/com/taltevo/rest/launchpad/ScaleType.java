/*
 * Pairs two scaling modes with the byte codes 0 and 1. fromCode scans every constant and returns
 * null for any other code, such as 2.
 */
package com.taltevo.rest.launchpad;

public enum ScaleType {
	NONE((byte)0),
	TAILOR((byte)1);
	
	public byte code;
	
	private ScaleType(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	public static ScaleType fromCode(byte code) {
		for(ScaleType s : ScaleType.values()) {
			if(s.getCode() == code) {
				return s;
			}
		}
		
		return null;
	}
}

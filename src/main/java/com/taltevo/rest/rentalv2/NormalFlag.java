/*
 * Two-valued byte flag, where NEED is 1 and NONEED is 0.
 */
package com.taltevo.rest.rentalv2;

/**
 * <ul>
 * <li>0:不需要</li>
 * <li>1:需要</li>
 * </ul>
 */
public enum NormalFlag {

    NEED((byte)1),

	NONEED((byte)0);

	public byte code;
	private NormalFlag(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	/**
	 * Scans the constants for a matching code, so any other byte, such as 2, yields null.
	 */
	public static NormalFlag fromCode(byte code) {
		for(NormalFlag v : values()) {
			if(v.code == code)
				return v;
		}
		return null;
	}
}

/*
 * A two-valued flag stored as bytes 0 and 1, with a reverse lookup from a raw byte.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

public enum DeliveryFlag {

	NO((byte) 0),
	YES((byte) 1);
	
	public byte code;
	
	private DeliveryFlag(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}
	
	/**
	 * Scans values() in order and returns null for any byte other than 0 or 1. It takes a
	 * primitive, so a null code cannot reach it.
	 */
	public static DeliveryFlag fromStatus(byte code) {
		for(DeliveryFlag flag: DeliveryFlag.values()) {
			if(flag.getCode() == code) {
				return flag;
			}
		}
		return null;
	}
	/**
	 * Returns StringHelper's JSON form instead of the constant name, which changes what string
	 * concatenation and logging show.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}

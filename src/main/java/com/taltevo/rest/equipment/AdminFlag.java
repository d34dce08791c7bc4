/*
 * A two-value yes/no flag carried as a byte code, with a lookup from code back to flag and a JSON
 * form from toString.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

public enum AdminFlag {
	NO((byte)0), YES((byte) 1);
	
	public byte code;
	private AdminFlag(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	/**
	 * Scans both constants in order; a code matching neither returns null rather than throwing.
	 */
	public static AdminFlag fromStatus(byte code) {
		for(AdminFlag val : AdminFlag.values()) {
			if(val.getCode() == code) {
				return val;
			}
		}
		
		return null;
	}
	
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

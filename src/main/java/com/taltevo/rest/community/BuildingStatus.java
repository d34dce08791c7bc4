/*
 * Maps each building status to its byte code (0, 1, 2) and finds the status for a given code.
 */
package com.taltevo.rest.community;

public enum BuildingStatus {
	INACTIVE((byte)0), WAITING_FOR_CONFIRMATION((byte)1), ACTIVE((byte)2);
	
	public byte code;
	private BuildingStatus(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	/**
	 * Checks every constant in turn and returns null for null or unknown input, so
	 * fromCode((byte)3) yields null.
	 */
	public static BuildingStatus fromCode(Byte status) {
		if(status != null) {
			for(BuildingStatus e : BuildingStatus.values()) {
				if(e.getCode() == status.byteValue()) {
					return e;
				}
			}
		} 
		return null;
    }
}

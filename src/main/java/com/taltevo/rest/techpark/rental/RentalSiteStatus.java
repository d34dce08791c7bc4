/*
 * Maps site status to byte codes, 0 for NORMAL and -1 for DISABLE.
 */
package com.taltevo.rest.techpark.rental;

public enum RentalSiteStatus {
	NORMAL((byte)0), DISABLE((byte)-1);
	
	public byte code;
	
	private RentalSiteStatus(byte code){
		this.code = code;
	}
	/**
	 * Scans values() linearly; an unmatched code returns null.
	 */
	public static RentalSiteStatus fromCode(byte code){
		for(RentalSiteStatus s: RentalSiteStatus.values()){
			if(s.code == code){
				return s;
			}
		}
		return null;
	}
	public byte getCode(){
		return this.code;
	}
}

/*
 * Maps rule states OPEN, CLOSE, EARLY and LATE to byte codes 0 through 3.
 */
package com.taltevo.rest.techpark.rental;

public enum SiteRuleStatus {
	OPEN((byte)0), CLOSE((byte)1), EARLY((byte)2), LATE((byte)3);
	
	public byte code;
	private SiteRuleStatus(byte code){
		this.code = code;
	}
	/**
	 * An unmatched code yields null, not an exception.
	 */
	public static SiteRuleStatus fromCode(byte code){
		for(SiteRuleStatus s: SiteRuleStatus.values()){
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

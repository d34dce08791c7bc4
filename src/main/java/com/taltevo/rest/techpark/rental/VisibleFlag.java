/*
 * Maps visibility to byte codes, 0 for VISIBLE and 1 for UNVISIBLE.
 */
package com.taltevo.rest.techpark.rental;

public enum VisibleFlag {
	VISIBLE((byte)0),UNVISIBLE((byte)1);
	
	public byte code;
	private VisibleFlag(byte code){
		this.code = code;
	}
	/**
	 * Unknown codes return null.
	 */
	public static VisibleFlag fromCode(byte code){
		for(VisibleFlag f: VisibleFlag.values()){
			if(f.code == code){
				return f;
			}
		}
		return null;
	}
	public byte getCode(){
		return this.code;
	}
}

/*
 * Maps rental duration kinds to byte codes; HALFDAY is 1 and DAY is 2, unlike declaration order.
 */
package com.taltevo.rest.techpark.rental;

public enum RentalType {
	HOUR((byte)0), DAY((byte)2), HALFDAY((byte)1);
	
	public byte code;
	private RentalType(byte code){
		this.code = code;
	}
	/**
	 * Unknown codes return null.
	 */
	public static RentalType fromCode(byte code){
		for(RentalType t: RentalType.values()){
			if(t.code == code){
				return t;
			}
		}
		return null;
	}
	public byte getCode(){
		return this.code;
	}
}

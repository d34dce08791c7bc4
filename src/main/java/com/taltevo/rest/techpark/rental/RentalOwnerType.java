/*
 * Maps each rental owner kind to its string code and back again.
 */
package com.taltevo.rest.techpark.rental;

public enum RentalOwnerType {
	COMMUNITY("community"), ORGANIZATION("organization");
	
	public String code;
	private RentalOwnerType(String code){
		this.code = code;
	}
	/**
	 * Matches by exact, case-sensitive equals; an unknown or null code returns null.
	 */
	public static RentalOwnerType fromCode(String code){
		for(RentalOwnerType o: RentalOwnerType.values()){
			if(o.code.equals(code)){
				return o;
			}
		}
		return null;
	}
	public String getCode(){
		return this.code;
	}
}

/*
 * Maps PERSON to code 3 and BUSINESS to 2. fromCode compares numerically after unboxing, so
 * fromCode(2L) gives BUSINESS, while null or unknown codes give null.
 */
package com.taltevo.pay.user;

public enum MemberType {
	PERSON(3L),
	BUSINESS(2L)
	;
	
	public Long code ;
	
	
	private MemberType(Long code){
		this.code=code;
	}
	
	public static MemberType fromCode(Long code){
		if(code==null)
			return null;
		for(MemberType type:MemberType.values()){
			if(type.getCode()==code.intValue()){
				return type;
			}
		}
		return null;
	}


	public Long getCode() {
		return code;
	}
	
}

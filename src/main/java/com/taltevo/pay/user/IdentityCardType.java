/*
 * Maps identity document kinds to integer codes, 1 for IDENTITY_CARD and 2 for PASSPORT. fromCode
 * scans values() and returns null for a null or unknown code, so fromCode(3) gives null.
 */
package com.taltevo.pay.user;

public enum IdentityCardType {
	IDENTITY_CARD(1),
	PASSPORT(2)
	;
	
	public int code ;
	 
	private IdentityCardType(int code){
		this.code=code;
	}
	
	public static IdentityCardType fromCode(Integer code){
		if(code==null)
			return null;
		for(IdentityCardType type:IdentityCardType.values()){
			if(type.getCode()==code){
				return type;
			}
		}
		return null;
	}

	public int getCode() {
		return code;
	}
	
}

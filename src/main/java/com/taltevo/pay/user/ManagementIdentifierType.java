/*
 * Maps kinds of management identifier to codes: EMAIL 1, MOBILE 2, TOKEN 3. fromCode scans
 * values() and returns null for a null code or for one outside these, such as fromCode(4).
 */
package com.taltevo.pay.user;

public enum ManagementIdentifierType {
	EMAIL(1),
	MOBILE(2),
	TOKEN(3)
	;
	
	public int code ;
	 
	private ManagementIdentifierType(int code){
		this.code=code;
	}
	
	public static ManagementIdentifierType fromCode(Integer code){
		if(code==null)
			return null;
		for(ManagementIdentifierType type:ManagementIdentifierType.values()){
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

/*
 * Converts between car status codes, 0 for deleted and 1 for normal, and the matching enum
 * constants.
 */
package com.taltevo.rest.organization.pm;

/**
 * 状态
 *
 */
public enum OrganizationOwnerCarStatus {

	// 删除
	DELETE((byte)0),

	// 正常 
	NORMAL((byte)1);

	public Byte code;
	
	OrganizationOwnerCarStatus(Byte code) {
		this.code = code;
	}
	
	/**
	 * A null code, or any code besides 0 or 1, returns null instead of throwing.
	 */
	public static OrganizationOwnerCarStatus fromCode(Byte code) {
		if (code == null) {
	        return null;
	    }
	    switch(code) {
	    case 0:
	        return DELETE;
	    case 1:
	        return NORMAL;
	    default :
	    	return null;
	    }

	}

	public Byte getCode(){
		return this.code;
	}
}

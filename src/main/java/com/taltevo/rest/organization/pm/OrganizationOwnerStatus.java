/*
 * Converts between owner status codes, 0 for deleted and 1 for normal, and the matching enum
 * constants.
 */
package com.taltevo.rest.organization.pm;

/**
 * 状态
 *
 */
public enum OrganizationOwnerStatus {

	// 删除
	DELETE((byte)0),

	// 正常 
	NORMAL((byte)1);

	public Byte code;
	
	OrganizationOwnerStatus(Byte code) {
		this.code = code;
	}
	
	/**
	 * Yields null for a null code or for any byte other than 0 and 1.
	 */
	public static OrganizationOwnerStatus fromCode(Byte code) {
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

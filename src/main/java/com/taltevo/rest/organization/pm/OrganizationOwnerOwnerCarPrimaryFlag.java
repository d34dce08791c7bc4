/*
 * Flags a car entry as primary (code 1) or normal (code 0), and converts codes back to constants.
 */
package com.taltevo.rest.organization.pm;

public enum OrganizationOwnerOwnerCarPrimaryFlag {

	NORMAL((byte)0),
	PRIMARY((byte)1);
	
	public Byte code;
	
	OrganizationOwnerOwnerCarPrimaryFlag(Byte code) {
		this.code = code;
	}
	
	/**
	 * Unknown codes and null both map to null, so callers must check the result.
	 */
	public static OrganizationOwnerOwnerCarPrimaryFlag fromCode(Byte code) {
		if (code == null) {
	        return null;
	    }
	    switch(code) {
	    case 0:
	        return NORMAL;
	    case 1:
	        return PRIMARY;
	    default :
	    	return null;
	    }

	}

	public Byte getCode(){
		return this.code;
	}
	
}

/*
 * Maps byte code 1 to temporary parking and code 2 to monthly parking, and back again.
 */
package com.taltevo.rest.organization.pm;

/**
 * 车辆类型
 *
 */
public enum OrganizationOwnerCarParkingType {
	TEMP((byte)1),MONTH((byte)2);

	public Byte code;
	
	/**
	 * A null code, or any code other than 1 or 2 (for example 3), gives null rather than an
	 * exception.
	 */
	public static OrganizationOwnerCarParkingType fromCode(Byte code) {
		if (code == null) {
	        return null;
	    }
	    switch(code) {
	    case 1:
	        return TEMP;
	    case 2:
	        return MONTH;
	    default :
	    	return null;
	    }

	}
	

	OrganizationOwnerCarParkingType(Byte code) {
		this.code = code;
	}
	

	public Byte getCode(){
		return this.code;
	
	}

}

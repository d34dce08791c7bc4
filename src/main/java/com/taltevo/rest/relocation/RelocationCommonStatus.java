/*
 * Maps the relocation statuses to byte codes, INACTIVE to 0 and ACTIVE to 2. fromCode scans
 * values() in order, so a code of 1 or a null code yields null.
 */
package com.taltevo.rest.relocation;

public enum RelocationCommonStatus {
	
	INACTIVE((byte)0), ACTIVE((byte)2);

    public byte code;

    RelocationCommonStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static RelocationCommonStatus fromCode(Byte code) {
    	if(null != code) {
    		for(RelocationCommonStatus val : RelocationCommonStatus.values()) {
    			if(val.getCode() == code.byteValue()) {
    				return val;
    			}
    		}
    	}
    	
        return null;
    }
    
}

/*
 * Maps the relocation owner types to the lowercase string codes "community" and "organization".
 * fromCode scans values() and returns null for null or for any code that does not match exactly.
 */
package com.taltevo.rest.relocation;

public enum RelocationOwnerType {

	COMMUNITY("community"), ORGANIZATION("organization");
	
	public String code;

    RelocationOwnerType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public static RelocationOwnerType fromCode(String code) {
    	if(null != code) {
    		for(RelocationOwnerType val : RelocationOwnerType.values()) {
    			if(val.getCode().equals(code)) {
    				return val;
    			}
    		}
    	}
    	
        return null;
    }
}

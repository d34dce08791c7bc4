/*
 * Maps relocation content types to string codes, with IMAGE coded as "image". fromCode matches
 * exactly and case-sensitively, so "IMAGE" returns null.
 */
package com.taltevo.rest.relocation;

public enum RelocationContentType {

	IMAGE("image");
	
	public String code;

    RelocationContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public static RelocationContentType fromCode(String code) {
    	if(null != code) {
    		for(RelocationContentType val : RelocationContentType.values()) {
    			if(val.getCode().equals(code)) {
    				return val;
    			}
    		}
    	}
    	
        return null;
    }
}

/*
 * Names the two relocation flow modes by lowercase string codes. fromCode scans values() with
 * equals and returns null for null or for a mismatch such as "Intelligent".
 */
package com.taltevo.rest.relocation;

public enum RelocationFlowMode {

	INTELLIGENT("intelligent"),TRADITIONAL("traditional");
	
	public String code;

    RelocationFlowMode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public static RelocationFlowMode fromCode(String code) {
    	if(null != code) {
    		for(RelocationFlowMode val : RelocationFlowMode.values()) {
    			if(val.getCode().equals(code)) {
    				return val;
    			}
    		}
    	}
    	
        return null;
    }
}

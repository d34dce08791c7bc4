/*
 * Names the two kinds of entity a bill can be tied to, address and company, by a string code.
 */
package com.taltevo.rest.organization.pm;

public enum PmBillEntityType {
    
    ADDRESS("address"), COMPANY("company");
    
    /**
     * Matching ignores case, so "ADDRESS" and "address" both give ADDRESS. Null and any other
     * string give null.
     */
    public static PmBillEntityType fromCode(String code) {
    	if(null == code) {
    		return null;
    	}
    	
    	if(code.equalsIgnoreCase(ADDRESS.getCode())) {
    		return ADDRESS;
    	}
    	if(code.equalsIgnoreCase(COMPANY.getCode())) {
    		return COMPANY;
    	}
    	
    	return null;
    }
    
    public String code;
    
    private PmBillEntityType(String code) {
    	this.code = code;
    }
    
    public String getCode() {
    	return this.code;
    }
    
}

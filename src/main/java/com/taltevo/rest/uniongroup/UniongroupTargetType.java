/*
 * Enumerates two target kinds, each tied to an identical string code, and maps a code back to its
 * constant.
 */
package com.taltevo.rest.uniongroup;

public enum UniongroupTargetType {
	MEMBERDETAIL("MEMBERDETAIL"),
	ORGANIZATION("ORGANIZATION");
    
	public String code;

    private UniongroupTargetType(String code) {
        this.code = code;
    }
    
    public String getCode() {
        return code;
    }
    
    public static UniongroupTargetType fromCode(String code) {
        UniongroupTargetType[] values = UniongroupTargetType.values();
        for(UniongroupTargetType value : values) {
            if(value.getCode().equals(code)) {
                return value;
            }
        }
        // An unmatched code, null included, yields null rather than an exception, and matching is
        // case-sensitive.
        return null;
    }
}

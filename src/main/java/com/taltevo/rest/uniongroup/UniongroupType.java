/*
 * Enumerates two group kinds, each tied to an identical string code, and maps a code back to its
 * constant.
 */
package com.taltevo.rest.uniongroup;

public enum UniongroupType {
	SALARYGROUP("SALARYGROUP"),
	/**
	 * 打卡组
	 **/
	PUNCHGROUP("PUNCHGROUP");

    
	public String code;

    private UniongroupType(String code) {
        this.code = code;
    }
    
    public String getCode() {
        return code;
    }
    
    public static UniongroupType fromCode(String code) {
        UniongroupType[] values = UniongroupType.values();
        for(UniongroupType value : values) {
            if(value.getCode().equals(code)) {
                return value;
            }
        }
        // Unknown or null codes give null, not an exception; matching is exact and case-sensitive.
        return null;
    }
}

/*
 * Maps the string code of a registered lease type to its constant; these codes are text, not
 * bytes.
 */
package com.taltevo.rest.techpark.expansion;

/**
 * 登记的招租类型
 *
 */
public enum LeasePromotionType {
	/**
	 * 普通写字楼类型
	 */
	ORDINARY("1"),
	/**
	 * 独立写字楼类型
	 */
	OFFICE_CUBICLE("office_cubicle"),
	/**
	 * 整栋写字楼类型
	 */
	BUILDING("building");
	
	public String code;
	
	private LeasePromotionType(String code) {
		this.code = code;
	}
	
    /**
     * Case-insensitive match, so "BUILDING" gives BUILDING and "1" gives ORDINARY; null or unknown
     * text gives null.
     */
    public static LeasePromotionType fromType(String str) {
    	if (null == str) {
    		return null;
    	}
    	for (LeasePromotionType type : LeasePromotionType.values()) {
    		if (str.equalsIgnoreCase(type.getCode())) {
    			return type;
    		}
    	}
    	return null;
    }
    
	public String getCode() {
		return code;
	}
}

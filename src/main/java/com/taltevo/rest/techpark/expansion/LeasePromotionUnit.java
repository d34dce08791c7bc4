/*
 * Pairs each rent price unit's code, which equals its constant name, with a label of yuan per
 * square metre per month or per day.
 */
package com.taltevo.rest.techpark.expansion;

/**
 *<ul>
 * <li>MONTH_UNIT:元/m²/月</li>
 * <li>DAY_UNIT:元/m²/天</li>
 *
 *</ul>
 *
 */
public enum LeasePromotionUnit {
	
	MONTH_UNIT("MONTH_UNIT","元/m²/月"),

	DAY_UNIT("DAY_UNIT","元/m²/天");

	public String code;
	
	public String description;
	
	private LeasePromotionUnit(String code, String des) {
		this.code = code;
		this.description = des;
	}
	
    /**
     * Checks both codes case-insensitively, so "day_unit" gives DAY_UNIT; null or other text gives
     * null.
     */
    public static LeasePromotionUnit fromType(String str) {
    	if (null == str) {
    		return null;
    	}
    	if (str.equalsIgnoreCase(MONTH_UNIT.getCode())) {
    		return MONTH_UNIT;
    	}
    	if (str.equalsIgnoreCase(DAY_UNIT.getCode())) {
    		return DAY_UNIT;
    	}
    	return null;
    }
    
	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
	
	
}

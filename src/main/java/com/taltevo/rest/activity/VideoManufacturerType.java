/*
 * Lists video vendors by string code, with a lookup from code to constant.
 */
package com.taltevo.rest.activity;

/**
 * <ul>视讯厂商类型
 * <li>YZB: 义直播 </li>
 * </ul>
 */
public enum VideoManufacturerType {

	YZB("yzb");

	public String code;

	private VideoManufacturerType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Matches case-sensitively with getCode().equals, so "yzb" gives YZB while "YZB", null or any
	 * unknown code returns null.
	 */
	public static VideoManufacturerType fromCode(String code) {
		for (VideoManufacturerType priceType : VideoManufacturerType.values()) {
			if (priceType.getCode().equals(code)) {
				return priceType;
			}
		}
		return null;
	}


}

/*
 * Enum of the two alignment codes, "left" and "center", with a lookup from code to constant.
 */
package com.taltevo.rest.portal;

public enum AlignType {

	LEFT("left"),
	CENTER("center"),
	;

	public String code;

	AlignType(String code) {
		this.code = code;
	}

	public String getCode() {
		return this.code;
	}

	/**
	 * Exact, case-sensitive search, so "Left", null or any unknown code returns null.
	 */
	public static AlignType fromCode(String code) {
		if(code != null) {
			for(AlignType type : AlignType.values()) {
				if(type.code.equals(code)) {
					return type;
				}
			}
		}
		return null;
	}
}

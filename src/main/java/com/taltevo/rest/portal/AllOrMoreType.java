/*
 * Enum pairing ALL and MORE with the codes "all" and "more".
 */
package com.taltevo.rest.portal;

public enum AllOrMoreType {

	ALL("all"),
	MORE("more"),
	;

	public String code;

	AllOrMoreType(String code) {
		this.code = code;
	}

	public String getCode() {
		return this.code;
	}

	/**
	 * Exact match on the code string; null or unknown input returns null rather than throwing.
	 */
	public static AllOrMoreType fromCode(String code) {
		if(code != null) {
			for(AllOrMoreType type : AllOrMoreType.values()) {
				if(type.code.equals(code)) {
					return type;
				}
			}
		}
		return null;
	}
}

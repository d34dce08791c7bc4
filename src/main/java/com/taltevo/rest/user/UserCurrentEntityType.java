/*
 * Maps the lowercase codes community, family, enterprise and organization to constants.
 */
package com.taltevo.rest.user;

/**
 * Kind of entity the user is currently acting in.
 */
public enum UserCurrentEntityType {
	COMMUNITY("community"), FAMILY("family"), ENTERPRISE("enterprise"), ORGANIZATION("organization");

	UserCurrentEntityType(String code) {
		this.code = code;
	}

	public String code;

	/**
	 * Null or unknown codes return null.
	 */
	public static UserCurrentEntityType fromCode(String code) {
		for (UserCurrentEntityType type : UserCurrentEntityType.values()) {
			// Calls equals on the constant's own code, so null input never throws; matching is
			// case-sensitive, so "Family" finds nothing.
			if (type.code.equals(code)) {
				return type;
			}
		}
		return null;
	}

	public String getCode() {
		return code;
	}
}

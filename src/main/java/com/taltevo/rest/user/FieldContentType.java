/*
 * Enum whose codes equal the constant names, resolved from a string by a linear scan in fromCode.
 */
package com.taltevo.rest.user;

/**
 * Content type of a request form field or of its attachments.
 */
public enum FieldContentType {
	TEXT("TEXT"), IMAGE("IMAGE"), FILE("FILE");

	FieldContentType(String code) {
		this.code = code;
	}

	public String code;

	/**
	 * Null or unknown codes return null.
	 */
	public static FieldContentType fromCode(String code) {
		for (FieldContentType type : FieldContentType.values()) {
			// Case-sensitive: fromCode("IMAGE") returns IMAGE, but "image" returns null.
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

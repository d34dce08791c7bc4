/*
 * Maps each jump kind to a fixed Long code, and back again through fromCode.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public enum JumpType {
	NONE(0L), TEMPLATE(1L), FORM(2L), APPLICATION(3L), THIRD_URL(4L), FLOW(5L);

	public Long code;

	private JumpType(Long code) {
		this.code = code;
	}

	public Long getCode() {
		return code;
	}

	/**
	 * Linear scan using equals: fromCode(3L) gives APPLICATION, and an unknown code such as 9L, or
	 * null, gives null.
	 */
	public static JumpType fromCode(Long code) {
		for (JumpType value : values()) {
			if (value.getCode().equals(code)) {
				return value;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}

/*
 * Maps the two punch target kinds to their wire codes.
 */
package com.taltevo.rest.techpark.punch.admin;

public enum PunchTargetType {
	/**
	 * The code for USER is USER_DETAIL, so fromCode("USER") returns null.
	 */
	PUNCHGROUP("PUNCHGROUP"),USER("USER_DETAIL");

    public String code;

    PunchTargetType(String code) {
        this.code = code;
    }

    /**
     * Scans the constants and compares their codes. An unknown or null code returns null, so
     * callers must check the result.
     */
    public static PunchTargetType fromCode(String code) {
		for (PunchTargetType v : values()) {
			if (v.getCode().equals(code)) {
				return v;
			}
		}
		return null;
	}

    public String getCode() {
		return code;
	}
}

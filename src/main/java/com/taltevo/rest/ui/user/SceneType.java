/*
 * Enum tying each scene constant to its lowercase wire code, looked up by a linear scan in
 * fromCode.
 */
package com.taltevo.rest.ui.user;

/**
 * Scene the user is browsing in; the code is what the server sends as a scene's type.
 */
public enum SceneType {
	DEFAULT("default"), FAMILY("family"), PM_ADMIN("pm_admin"), ENTERPRISE("enterprise"),
	ENTERPRISE_NOAUTH("enterprise_noauth"), PARK_TOURIST("park_tourist");

	SceneType(String code) {
		this.code = code;
	}

	public String code;

	/**
	 * Null or unknown codes return null.
	 */
	public static SceneType fromCode(String code) {
		for (SceneType type : SceneType.values()) {
			// Exact, case-sensitive match: fromCode("family") returns FAMILY, while "Family"
			// returns null.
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

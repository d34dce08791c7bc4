/*
 * Two-value enum that maps each constant to a lowercase string code, with a reverse lookup from a
 * code back to its constant.
 */
package com.taltevo.rest.acl;

public enum IdentityType {

	MANAGE("manage"),
	ORDINARY("ordinary");
	public String code;
	
	private IdentityType(String code) {
		this.code = code;
	}
	
	public String getCode() {
		return code;
	}
	
	/**
	 * Scans values() in declaration order and compares with equals, so matching is exact and
	 * case-sensitive: "manage" gives MANAGE, while "Manage" gives null.
	 */
	public static IdentityType fromCode(String code) {
		for(IdentityType type : IdentityType.values()) {
			if(type.getCode().equals(code)) {
				return type;
			}
		}
		
		// Reached for any unmatched code, including null, because getCode().equals(null) is false,
		// so callers must handle a null result.
		return null;
	}
}

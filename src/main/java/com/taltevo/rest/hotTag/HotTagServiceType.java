/*
 * Lists the kinds of content a tag can serve, each bound to a lowercase string code.
 */
package com.taltevo.rest.hotTag;

public enum HotTagServiceType {

	ACTIVITY("activity"), TOPIC("topic"), POLL("poll");

	public String code;

	private HotTagServiceType(String code) {
		this.code = code;
	}

	/**
	 * Matching is exact and case-sensitive, so "Topic" yields null, and a null code returns null
	 * before the loop.
	 */
	public static HotTagServiceType fromCode(String code) {
		if (code == null) {
			return null;
		}
		for (HotTagServiceType rs : HotTagServiceType.values()) {
			if (rs.getCode().equals(code)) {
				return rs;
			}
		}
		return null;
	}

	public String getCode() {
		return this.code;
	}

}

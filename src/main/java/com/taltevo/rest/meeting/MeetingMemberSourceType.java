/*
 * Lists the origins a meeting member can have, each tied to a string code used to look it up.
 */
package com.taltevo.rest.meeting;

import org.apache.commons.lang.StringUtils;

public enum  MeetingMemberSourceType {
	MEMBER_DETAIL("MEMBER_DETAIL");

	public String code;
	MeetingMemberSourceType(String code) {
		this.code = code;
	}
	
	/**
	 * Matches the code exactly and case-sensitively; blank or unknown codes yield null, so callers
	 * must null-check.
	 */
	public static MeetingMemberSourceType fromCode(String code) {
		if (StringUtils.isBlank(code)) {
			return null;
		}
		for (MeetingMemberSourceType type : MeetingMemberSourceType.values()) {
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

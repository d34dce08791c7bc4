/*
 * Names three kinds of attachment owner, each carrying a string code identical to its constant
 * name.
 */
package com.taltevo.rest.meeting;

public enum AttachmentOwnerType {
	EhMeetingReservations("EhMeetingReservations"),
	EhMeetingRecords("EhMeetingRecords"),
	EhMeetingTemplates("EhMeetingTemplates");

	public String code;

	AttachmentOwnerType(String code) {
		this.code = code;
	}
	public String getCode() {
		return code;
	}

	/**
	 * Matching is exact and case-sensitive through equals; null or an unknown string returns null,
	 * where Enum.valueOf would throw.
	 */
	public static AttachmentOwnerType fromCode(String code) {
		if (code != null) {
			for (AttachmentOwnerType param : AttachmentOwnerType.values()) {
				if (code.equals(param.getCode())){
					return param;
				}
			}
		}
		return null;
	}
}

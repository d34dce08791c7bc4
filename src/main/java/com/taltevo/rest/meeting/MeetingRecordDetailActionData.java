/*
 * Request payload naming one meeting record within an organization. The no-argument constructor
 * plus setters suits serializers, while the two-argument constructor sets both ids at once.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

public class MeetingRecordDetailActionData {

	public Long organizationId;
	
	public Long meetingRecordId;
	
	public MeetingRecordDetailActionData() {
		
	}
	
	

	public Long getMeetingRecordId() {
		return meetingRecordId;
	}

	public Long getOrganizationId() {
		return organizationId;
	}


	public void setMeetingRecordId(Long meetingRecordId) {
		this.meetingRecordId = meetingRecordId;
	}


	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}


	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}


	/**
	 * Takes the record id first and the organization id second, the reverse of the field order;
	 * both are Long, so swapped arguments still compile.
	 */
	public MeetingRecordDetailActionData(Long meetingRecordId, Long organizationId) {
		this.meetingRecordId = meetingRecordId;
		this.organizationId = organizationId;
	}
	
	
}

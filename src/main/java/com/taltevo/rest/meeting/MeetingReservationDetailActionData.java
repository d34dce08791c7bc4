/*
 * Request payload naming one meeting reservation within an organization. It is built empty and
 * filled by setters, or set at once by the two-argument constructor, and toString yields JSON via
 * StringHelper.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

public class MeetingReservationDetailActionData {

	public Long organizationId;
	
	public Long meetingReservationId;
	
	public MeetingReservationDetailActionData() {
		
	}
	
	

	public Long getMeetingReservationId() {
		return meetingReservationId;
	}

	public Long getOrganizationId() {
		return organizationId;
	}


	public void setMeetingReservationId(Long meetingReservationId) {
		this.meetingReservationId = meetingReservationId;
	}


	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}


	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}


	/**
	 * Reservation id comes first and organization id second; both are Long, so reversed arguments
	 * compile without error and address the wrong reservation.
	 */
	public MeetingReservationDetailActionData(Long meetingReservationId, Long organizationId) {
		this.meetingReservationId = meetingReservationId;
		this.organizationId = organizationId;
	}
	
	
}

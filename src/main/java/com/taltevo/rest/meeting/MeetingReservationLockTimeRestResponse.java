/*
 * Adds a MeetingReservationDetailDTO payload to the shared RestResponseBase fields, so callers
 * read reservation details from response.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class MeetingReservationLockTimeRestResponse extends RestResponseBase {
	
	public MeetingReservationDetailDTO response;

	public MeetingReservationDetailDTO getResponse() {
		return response;
	}

	public void setResponse(MeetingReservationDetailDTO response) {
		this.response = response;
	}

}

/*
 * Carries a MeetingReservationDetailDTO as the payload of a RestResponseBase subclass, through a
 * public field and a matching accessor pair.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class GetMeetingReservationDetailRestResponse extends RestResponseBase {

    public MeetingReservationDetailDTO response;

    public MeetingReservationDetailDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingReservationDetailDTO response) {
        this.response = response;
    }
}

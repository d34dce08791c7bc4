/*
 * Wraps a MeetingReservationDetailDTO as the payload of a RestResponseBase reply. The public field
 * and its accessor pair read and write the same reference.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope for the saved meeting reservation.
 */
public class UpdateMeetingReservationRestResponse extends RestResponseBase {

    public MeetingReservationDetailDTO response;

    public MeetingReservationDetailDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingReservationDetailDTO response) {
        this.response = response;
    }
}

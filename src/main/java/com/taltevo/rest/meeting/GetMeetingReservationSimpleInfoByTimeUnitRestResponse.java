/*
 * Holds one MeetingReservationSimpleDTO as the payload of a RestResponseBase subclass; the public
 * field and its accessors share the same value.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

public class GetMeetingReservationSimpleInfoByTimeUnitRestResponse extends RestResponseBase {

    public MeetingReservationSimpleDTO response;

    public MeetingReservationSimpleDTO getResponse() {
        return response;
    }

    public void setResponse(MeetingReservationSimpleDTO response) {
        this.response = response;
    }
}

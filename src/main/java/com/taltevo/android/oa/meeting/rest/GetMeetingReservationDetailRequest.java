/*
 * Request for the reservation-detail API, built from a GetMeetingReservationDetailCommand; the
 * constructor registers GetMeetingReservationDetailRestResponse, so callbacks can cast the reply
 * to that class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.GetMeetingReservationDetailCommand;
import com.taltevo.rest.meeting.GetMeetingReservationDetailRestResponse;

/**
 * Fetches the detail of one meeting reservation.
 */
public class GetMeetingReservationDetailRequest extends RestRequestBase {

    public GetMeetingReservationDetailRequest(Context context, GetMeetingReservationDetailCommand cmd) {
        super(context, cmd);
        setApi("/meeting/getMeetingReservationDetail");
        setResponseClazz(GetMeetingReservationDetailRestResponse.class);
    }
}

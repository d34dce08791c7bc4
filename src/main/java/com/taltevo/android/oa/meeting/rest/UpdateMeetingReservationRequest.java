/*
 * Request for the reservation update API, built from an UpdateMeetingReservationCommand; the
 * constructor registers UpdateMeetingReservationRestResponse, so callbacks can cast the reply to
 * it.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.UpdateMeetingReservationCommand;
import com.taltevo.rest.meeting.UpdateMeetingReservationRestResponse;

/**
 * Saves a meeting reservation.
 */
public class UpdateMeetingReservationRequest extends RestRequestBase {

    public UpdateMeetingReservationRequest(Context context, UpdateMeetingReservationCommand cmd) {
        super(context, cmd);
        setApi("/meeting/updateMeetingReservation");
        setResponseClazz(UpdateMeetingReservationRestResponse.class);
    }
}

/*
 * Request posting an EndMeetingReservationCommand to the end-reservation path; no response class
 * is registered, only the API path.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.EndMeetingReservationCommand;

/**
 * Ends a meeting that is under way.
 */
public class EndMeetingReservationRequest extends RestRequestBase {

    public EndMeetingReservationRequest(Context context, EndMeetingReservationCommand cmd) {
        super(context, cmd);
        setApi("/meeting/endMeetingReservation");
    }
}

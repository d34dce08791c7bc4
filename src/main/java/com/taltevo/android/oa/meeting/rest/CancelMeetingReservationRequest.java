/*
 * Request posting a CancelMeetingReservationCommand to the cancel path; the constructor sets only
 * the path and registers no response class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.CancelMeetingReservationCommand;

/**
 * Cancels a meeting reservation.
 */
public class CancelMeetingReservationRequest extends RestRequestBase {

    public CancelMeetingReservationRequest(Context context, CancelMeetingReservationCommand cmd) {
        super(context, cmd);
        setApi("/meeting/cancelMeetingReservation");
    }
}

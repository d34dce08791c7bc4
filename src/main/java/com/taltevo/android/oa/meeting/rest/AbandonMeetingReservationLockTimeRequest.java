/*
 * Request posting an AbandonMeetingReservationLockTimeCommand to the abandon-lock path; the
 * constructor sets only that path and registers no response class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.AbandonMeetingReservationLockTimeCommand;

/**
 * Gives up the time lock of a reservation being edited.
 */
public class AbandonMeetingReservationLockTimeRequest extends RestRequestBase {

    public AbandonMeetingReservationLockTimeRequest(Context context, AbandonMeetingReservationLockTimeCommand cmd) {
        super(context, cmd);
        setApi("/meeting/abandonMeetingReservationLockTime");
    }
}

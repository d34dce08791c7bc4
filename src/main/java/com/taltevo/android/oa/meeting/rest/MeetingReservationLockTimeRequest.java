/*
 * Request for the lock-time API, built from a MeetingReservationLockTimeCommand; the constructor
 * registers MeetingReservationLockTimeRestResponse, so callbacks can cast the reply to that class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.MeetingReservationLockTimeCommand;
import com.taltevo.rest.meeting.MeetingReservationLockTimeRestResponse;

/**
 * Locks a time span of a room for a reservation being filled in.
 */
public class MeetingReservationLockTimeRequest extends RestRequestBase {

    public MeetingReservationLockTimeRequest(Context context, MeetingReservationLockTimeCommand cmd) {
        super(context, cmd);
        setApi("/meeting/meetingReservationLockTime");
        setResponseClazz(MeetingReservationLockTimeRestResponse.class);
    }
}

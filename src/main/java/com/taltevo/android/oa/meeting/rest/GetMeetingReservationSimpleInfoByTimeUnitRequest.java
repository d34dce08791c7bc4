/*
 * Request for the per-cell reservation lookup, built from a command that carries the organization,
 * room, date and cell bounds; the reply is typed as
 * GetMeetingReservationSimpleInfoByTimeUnitRestResponse, which the locked-room popup casts to.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.GetMeetingReservationSimpleByTimeUnitCommand;
import com.taltevo.rest.meeting.GetMeetingReservationSimpleInfoByTimeUnitRestResponse;

/**
 * Fetches the reservations of a room that overlap one time cell.
 */
public class GetMeetingReservationSimpleInfoByTimeUnitRequest extends RestRequestBase {

    public GetMeetingReservationSimpleInfoByTimeUnitRequest(Context context, GetMeetingReservationSimpleByTimeUnitCommand cmd) {
        super(context, cmd);
        setApi("/meeting/getMeetingReservationSimpleInfoByTimeUnit");
        setResponseClazz(GetMeetingReservationSimpleInfoByTimeUnitRestResponse.class);
    }
}

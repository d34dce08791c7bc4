/*
 * Request for the room-detail API, built from a GetMeetingRoomDetailCommand; the constructor
 * registers GetMeetingRoomDetailInfoRestResponse, so callbacks can cast the reply to that class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.GetMeetingRoomDetailCommand;
import com.taltevo.rest.meeting.GetMeetingRoomDetailInfoRestResponse;

/**
 * Fetches a room with its reservations over a span of days.
 */
public class GetMeetingRoomDetailInfoRequest extends RestRequestBase {

    public GetMeetingRoomDetailInfoRequest(Context context, GetMeetingRoomDetailCommand cmd) {
        super(context, cmd);
        setApi("/meeting/getMeetingRoomDetailInfo");
        setResponseClazz(GetMeetingRoomDetailInfoRestResponse.class);
    }
}

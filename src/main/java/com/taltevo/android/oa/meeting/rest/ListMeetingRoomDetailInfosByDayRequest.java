/*
 * Request for the day's room list, built from a ListMeetingRoomDetailInfoCommand; the constructor
 * registers ListMeetingRoomDetailInfosByDayRestResponse, so callbacks can cast the reply to that
 * class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.ListMeetingRoomDetailInfoCommand;
import com.taltevo.rest.meeting.ListMeetingRoomDetailInfosByDayRestResponse;

/**
 * Fetches one page of rooms with their reservations on a day.
 */
public class ListMeetingRoomDetailInfosByDayRequest extends RestRequestBase {

    public ListMeetingRoomDetailInfosByDayRequest(Context context, ListMeetingRoomDetailInfoCommand cmd) {
        super(context, cmd);
        setApi("/meeting/listMeetingRoomDetailInfosByDay");
        setResponseClazz(ListMeetingRoomDetailInfosByDayRestResponse.class);
    }
}

/*
 * Request built from a ListMyMeetingsCommand; the constructor registers
 * ListMyMeetingsRestResponse, so callbacks can cast the reply to it.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.ListMyMeetingsCommand;
import com.taltevo.rest.meeting.ListMyMeetingsRestResponse;

/**
 * Fetches the caller's meetings.
 */
public class ListMyMeetingsRequest extends RestRequestBase {

    public ListMyMeetingsRequest(Context context, ListMyMeetingsCommand cmd) {
        super(context, cmd);
        setApi("/meeting/listMyMeetings");
        setResponseClazz(ListMyMeetingsRestResponse.class);
    }
}

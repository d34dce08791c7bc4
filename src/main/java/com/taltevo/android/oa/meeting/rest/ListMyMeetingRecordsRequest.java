/*
 * Request for the caller's minutes, built from a ListMyMeetingRecordsCommand; the reply is typed
 * as ListMyMeetingRecordsRestResponse, so callbacks can cast to it.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.ListMyMeetingRecordsCommand;
import com.taltevo.rest.meeting.ListMyMeetingRecordsRestResponse;

/**
 * Fetches one page of the caller's meeting minutes.
 */
public class ListMyMeetingRecordsRequest extends RestRequestBase {

    public ListMyMeetingRecordsRequest(Context context, ListMyMeetingRecordsCommand cmd) {
        super(context, cmd);
        setApi("/meeting/listMyMeetingRecords");
        setResponseClazz(ListMyMeetingRecordsRestResponse.class);
    }
}

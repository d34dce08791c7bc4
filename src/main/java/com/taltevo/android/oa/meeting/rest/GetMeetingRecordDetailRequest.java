/*
 * Request for the minutes-detail API, built from a GetMeetingRecordDetailCommand; the reply is
 * typed as GetMeetingRecordDetailRestResponse, so callbacks can cast the response to that class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.GetMeetingRecordDetailCommand;
import com.taltevo.rest.meeting.GetMeetingRecordDetailRestResponse;

/**
 * Fetches the detail of one set of meeting minutes.
 */
public class GetMeetingRecordDetailRequest extends RestRequestBase {

    public GetMeetingRecordDetailRequest(Context context, GetMeetingRecordDetailCommand cmd) {
        super(context, cmd);
        setApi("/meeting/getMeetingRecordDetail");
        setResponseClazz(GetMeetingRecordDetailRestResponse.class);
    }
}

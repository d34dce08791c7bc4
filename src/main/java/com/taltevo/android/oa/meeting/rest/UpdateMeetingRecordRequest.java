/*
 * Request for the update-minutes API, built from an UpdateMeetingRecordCommand; the reply is typed
 * as UpdateMeetingRecordRestResponse, so callbacks can cast to it.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.UpdateMeetingRecordCommand;
import com.taltevo.rest.meeting.UpdateMeetingRecordRestResponse;

/**
 * Changes the minutes of a meeting.
 */
public class UpdateMeetingRecordRequest extends RestRequestBase {

    public UpdateMeetingRecordRequest(Context context, UpdateMeetingRecordCommand cmd) {
        super(context, cmd);
        setApi("/meeting/updateMeetingRecord");
        setResponseClazz(UpdateMeetingRecordRestResponse.class);
    }
}

/*
 * Request for the create-minutes API; after setting the path, the constructor registers
 * CreateMeetingRecordRestResponse, so callbacks can cast the reply to that type.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.CreateMeetingRecordCommand;
import com.taltevo.rest.meeting.CreateMeetingRecordRestResponse;

/**
 * Creates the minutes of a meeting.
 */
public class CreateMeetingRecordRequest extends RestRequestBase {

    public CreateMeetingRecordRequest(Context context, CreateMeetingRecordCommand cmd) {
        super(context, cmd);
        setApi("/meeting/createMeetingRecord");
        setResponseClazz(CreateMeetingRecordRestResponse.class);
    }
}

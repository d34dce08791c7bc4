/*
 * Request for the template-by-id API, built from a GetMeetingTemplateCommand; the reply is typed
 * as GetMeetingTemplateByIdRestResponse, so callbacks can cast to it.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.GetMeetingTemplateByIdRestResponse;
import com.taltevo.rest.meeting.GetMeetingTemplateCommand;

/**
 * Fetches one meeting template.
 */
public class GetMeetingTemplateByIdRequest extends RestRequestBase {

    public GetMeetingTemplateByIdRequest(Context context, GetMeetingTemplateCommand cmd) {
        super(context, cmd);
        setApi("/meeting/getMeetingTemplateById");
        setResponseClazz(GetMeetingTemplateByIdRestResponse.class);
    }
}

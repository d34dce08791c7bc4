/*
 * Request for the template list, built from a ListMyMeetingTemplatesCommand;
 * OAMeetingModelListActivity relies on the registered ListMyMeetingTemplatesRestResponse when it
 * casts the reply.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.ListMyMeetingTemplatesCommand;
import com.taltevo.rest.meeting.ListMyMeetingTemplatesRestResponse;

/**
 * Fetches the caller's meeting templates.
 */
public class ListMyMeetingTemplatesRequest extends RestRequestBase {

    public ListMyMeetingTemplatesRequest(Context context, ListMyMeetingTemplatesCommand cmd) {
        super(context, cmd);
        setApi("/meeting/listMyMeetingTemplates");
        setResponseClazz(ListMyMeetingTemplatesRestResponse.class);
    }
}

/*
 * Request posting a CreateOrUpdateMeetingTemplateCommand to the template save path; the
 * constructor registers no response class, so only the path is configured.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.CreateOrUpdateMeetingTemplateCommand;

/**
 * Creates or changes a meeting template.
 */
public class CreateOrUpdateMeetingTemplateRequest extends RestRequestBase {

    public CreateOrUpdateMeetingTemplateRequest(Context context, CreateOrUpdateMeetingTemplateCommand cmd) {
        super(context, cmd);
        setApi("/meeting/createOrUpdateMeetingTemplate");
    }
}

/*
 * Request posting a DeleteMeetingTemplateCommand to the delete-template path; no response class is
 * registered, only the API path.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.DeleteMeetingTemplateCommand;

/**
 * Deletes a meeting template.
 */
public class DeleteMeetingTemplateRequest extends RestRequestBase {

    public DeleteMeetingTemplateRequest(Context context, DeleteMeetingTemplateCommand cmd) {
        super(context, cmd);
        setApi("/meeting/deleteMeetingTemplate");
    }
}

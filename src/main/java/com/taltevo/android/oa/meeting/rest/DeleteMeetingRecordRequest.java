/*
 * Request posting a DeleteMeetingRecordCommand to the delete-minutes path; no response class is
 * registered, only the API path.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.DeleteMeetingRecordCommand;

/**
 * Deletes the minutes of a meeting.
 */
public class DeleteMeetingRecordRequest extends RestRequestBase {

    public DeleteMeetingRecordRequest(Context context, DeleteMeetingRecordCommand cmd) {
        super(context, cmd);
        setApi("/meeting/deleteMeetingRecord");
    }
}

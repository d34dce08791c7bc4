/*
 * Request posting a CancelLeaveCommand to the cancel-leave path; only the API path is set, with no
 * response class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.CancelLeaveCommand;

/**
 * Withdraws the caller's leave from a meeting.
 */
public class CancelLeaveRequest extends RestRequestBase {

    public CancelLeaveRequest(Context context, CancelLeaveCommand cmd) {
        super(context, cmd);
        setApi("/meeting/cancelLeave");
    }
}

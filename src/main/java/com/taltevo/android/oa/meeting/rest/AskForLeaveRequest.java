/*
 * Request posting an AskForLeaveCommand to the ask-for-leave path; only the path is set, with no
 * response class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.AskForLeaveCommand;

/**
 * Asks for leave from a meeting.
 */
public class AskForLeaveRequest extends RestRequestBase {

    public AskForLeaveRequest(Context context, AskForLeaveCommand cmd) {
        super(context, cmd);
        setApi("/meeting/askForLeave");
    }
}

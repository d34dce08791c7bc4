/*
 * Rejects a join application. The rejection text travels in the typed command and can be read back
 * after sending.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.RejectJoinGroupRequestCommand;

/**
 * 拒绝入群申请
 */
public class RejectJoinRequest extends RestRequestBase {

    public RejectJoinRequest(Context context, RejectJoinGroupRequestCommand command) {
        super(context, command);
        setApi("/group/rejectJoinRequest");
    }

    public String getRejectText() {
        // The cast is sound because the constructor accepts only a RejectJoinGroupRequestCommand.
        return ((RejectJoinGroupRequestCommand) getCommand()).getRejectText();
    }
}

/*
 * Sends a command to the scene-based ui approve endpoint. The command is typed as Object, so any
 * value is handed to RestRequestBase unchanged.
 */
package com.taltevo.android.rest.approval;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Agrees to an approval request; the reply is parsed as RestResponseBase.
 */
public class ApproveApprovalRequestBySceneRequest extends RestRequestBase {

    public ApproveApprovalRequestBySceneRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/approval/approveApprovalRequestByScene");
        setResponseClazz(RestResponseBase.class);
    }
}

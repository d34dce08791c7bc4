/*
 * Counterpart of the approve request, with the same base reply type and a different endpoint; the
 * command is an untyped Object passed through unchanged.
 */
package com.taltevo.android.rest.approval;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Rejects an approval request with a reason; the reply is parsed as RestResponseBase.
 */
public class RejectApprovalRequestBySceneRequest extends RestRequestBase {

    public RejectApprovalRequestBySceneRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/approval/rejectApprovalRequestByScene");
        setResponseClazz(RestResponseBase.class);
    }
}

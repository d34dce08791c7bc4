/*
 * Queries the scene-based ui approval endpoint for one request's history. Unlike the create and
 * category requests, its constructor takes any Object as the command, so the caller must pass the
 * right command type.
 */
package com.taltevo.android.rest.approval;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.approval.ApprovalListApprovalLogAndFlowOfRequestBySceneRestResponse;

/**
 * Lists the log and flow of an approval request; the reply is parsed as ApprovalListApprovalLogAndFlowOfRequestBySceneRestResponse.
 */
public class ListApprovalLogAndFlowOfRequestBySceneRequest extends RestRequestBase {

    public ListApprovalLogAndFlowOfRequestBySceneRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/approval/listApprovalLogAndFlowOfRequestByScene");
        setResponseClazz(ApprovalListApprovalLogAndFlowOfRequestBySceneRestResponse.class);
    }
}

/*
 * Fetches the user's approvals from the scene-based ui endpoint. The command is an untyped Object,
 * so the paging and query-type values are whatever the caller puts in it.
 */
package com.taltevo.android.rest.approval;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.approval.ApprovalListMyApprovalsBySceneRestResponse;

/**
 * Lists the current user's approvals of a query type, a page at a time; the reply is parsed as ApprovalListMyApprovalsBySceneRestResponse.
 */
public class ListMyApprovalsBySceneRequest extends RestRequestBase {

    public ListMyApprovalsBySceneRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/approval/listMyApprovalsByScene");
        setResponseClazz(ApprovalListMyApprovalsBySceneRestResponse.class);
    }
}

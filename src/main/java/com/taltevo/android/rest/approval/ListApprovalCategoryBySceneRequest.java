/*
 * Sends a ListApprovalCategoryBySceneCommand to the scene-based category endpoint and parses the
 * reply as ApprovalListApprovalCategoryBySceneRestResponse; the constructor sets both and accepts
 * no other command type.
 */
package com.taltevo.android.rest.approval;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.approval.ListApprovalCategoryBySceneCommand;
import com.taltevo.rest.ui.approval.ApprovalListApprovalCategoryBySceneRestResponse;

/**
 * Lists the approval categories of one approval type in the current scene.
 */
public class ListApprovalCategoryBySceneRequest extends RestRequestBase {

    public ListApprovalCategoryBySceneRequest(Context context, ListApprovalCategoryBySceneCommand cmd) {
        super(context, cmd);
        setApi("/ui/approval/listApprovalCategoryByScene");
        setResponseClazz(ApprovalListApprovalCategoryBySceneRestResponse.class);
    }
}

/*
 * Sends a CreateApprovalRequestBySceneCommand to the scene-based ui create endpoint and parses the
 * reply as ApprovalCreateApprovalRequestBySceneRestResponse; the typed constructor parameter is
 * the only check on what is sent.
 */
package com.taltevo.android.rest.approval;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneCommand;
import com.taltevo.rest.ui.approval.ApprovalCreateApprovalRequestBySceneRestResponse;

/**
 * Files an approval request (leave, overtime, exception) from the current scene.
 */
public class CreateApprovalRequestBySceneRequest extends RestRequestBase {

    public CreateApprovalRequestBySceneRequest(Context context, CreateApprovalRequestBySceneCommand cmd) {
        super(context, cmd);
        setApi("/ui/approval/createApprovalRequestByScene");
        setResponseClazz(ApprovalCreateApprovalRequestBySceneRestResponse.class);
    }
}

/*
 * Builds the request that declines an invitation to join a group; only the api path is set.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 拒绝入群邀请
 */
public class RejectJoinInvitationRequest extends RestRequestBase {

    public RejectJoinInvitationRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/rejectJoinInvitation");
    }
}

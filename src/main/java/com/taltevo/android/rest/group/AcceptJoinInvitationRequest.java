/*
 * Builds the request that accepts a group join invitation; only the api path is set, with no
 * response class.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 接受入群邀请
 */
public class AcceptJoinInvitationRequest extends RestRequestBase {

    public AcceptJoinInvitationRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/acceptJoinInvitation");
    }
}

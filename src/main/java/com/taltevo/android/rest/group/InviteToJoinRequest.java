/*
 * Builds the request that invites a user to join a group; only the api path is set.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 邀请入群
 */
public class InviteToJoinRequest extends RestRequestBase {

    public InviteToJoinRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/inviteToJoin");
    }
}

/*
 * Builds the request that invites a member to become a group admin; only the api path is set.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 邀请成为管理员
 */
public class InviteToBeAdminRequest extends RestRequestBase {

    public InviteToBeAdminRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/inviteToBeAdmin");
    }
}

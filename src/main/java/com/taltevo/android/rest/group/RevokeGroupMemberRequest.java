/*
 * Builds the request that removes a member from a group; only the api path is set.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 移除群成员
 */
public class RevokeGroupMemberRequest extends RestRequestBase {

    public RevokeGroupMemberRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/revokeGroupMember");
    }
}

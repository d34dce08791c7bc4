/*
 * Builds the request that removes a member's admin role; only the api path is set.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 撤销管理员
 */
public class RevokeAdminRoleRequest extends RestRequestBase {

    public RevokeAdminRoleRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/revokeAdminRole");
    }
}

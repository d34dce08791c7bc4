/*
 * Builds the request by which a user declines an offered admin role; only the api path is set.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 拒绝成为管理员
 */
public class RejectAdminRoleRequest extends RestRequestBase {

    public RejectAdminRoleRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/rejectAdminRole");
    }
}

/*
 * Builds the request by which a user accepts an offered admin role; only the api path is set.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 同意成为管理员
 */
public class ApproveAdminRoleRequest extends RestRequestBase {

    public ApproveAdminRoleRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/approveAdminRole");
    }
}

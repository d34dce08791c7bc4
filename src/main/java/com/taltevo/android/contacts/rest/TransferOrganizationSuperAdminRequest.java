/*
 * Sends the given command to the admin API that transfers the organization super admin; no
 * response class is set on this request.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 转移机构超级管理员
 */
public class TransferOrganizationSuperAdminRequest extends RestRequestBase {

    public TransferOrganizationSuperAdminRequest(Context context, Object command) {
        super(context, command);
        setApi("/admin/transferOrganizationSuperAdmin");
    }
}

/*
 * Sends the given command to the admin API that creates organization super admins; no response
 * class is set on this request.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 添加机构超级管理员
 */
public class CreateOrganizationSuperAdminsRequest extends RestRequestBase {

    public CreateOrganizationSuperAdminsRequest(Context context, Object command) {
        super(context, command);
        setApi("/admin/createOrganizationSuperAdmins");
    }
}

/*
 * Builds the check at "/org/checkOfficalPrivilegeByScene"; the command is an untyped Object, so
 * callers decide its shape, and the result is read as CheckOfficalPrivilegeBySceneRestResponse.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.CheckOfficalPrivilegeBySceneRestResponse;

/**
 * 是否有发布官方活动的权限
 */
public class CheckOfficalPrivilegeBySceneRequest extends RestRequestBase {

    public CheckOfficalPrivilegeBySceneRequest(Context context, Object command) {
        super(context, command);
        setApi("/org/checkOfficalPrivilegeByScene");
        setResponseClazz(CheckOfficalPrivilegeBySceneRestResponse.class);
    }
}

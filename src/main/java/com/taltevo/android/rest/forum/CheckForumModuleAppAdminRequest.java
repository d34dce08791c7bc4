/*
 * Builds the request that asks "/forum/checkForumModuleAppAdmin" whether the current user
 * administers the forum module, and names the response class its reply is parsed into.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.CheckForumModuleAppAdminRestResponse;

/**
 * 检查当前用户是否为论坛模块管理员
 */
public class CheckForumModuleAppAdminRequest extends RestRequestBase {

    public CheckForumModuleAppAdminRequest(Context context, Object command) {
        super(context, command);
        setApi("/forum/checkForumModuleAppAdmin");
        setResponseClazz(CheckForumModuleAppAdminRestResponse.class);
    }
}

/*
 * Sends the given command to the contact-admin check API and has the reply read as
 * UserCheckContactAdminRestResponse; it is run with a RestCallback and call().
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.UserCheckContactAdminRestResponse;

/**
 * 查询当前用户是否为通讯录管理员
 */
public class CheckContactAdminRequest extends RestRequestBase {

    public CheckContactAdminRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/user/checkContactAdmin");
        setResponseClazz(UserCheckContactAdminRestResponse.class);
    }
}

/*
 * Signs the user off through "/user/logoff". It takes no command and reads no typed reply.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 退出登录
 */
public class LogonOffRequest extends RestRequestBase {

    public LogonOffRequest(Context context) {
        super(context);
        setApi("/user/logoff");
    }
}

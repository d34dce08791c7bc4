/*
 * Points a RestRequestBase at the WeChat bind API with the caller's command, to be run through
 * call().
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Binds a WeChat account to the user.
 */
public class AppBindWechatAccountRequest extends RestRequestBase {

    public AppBindWechatAccountRequest(Context context, Object command) {
        super(context, command);
        setApi("/user/appBindWxAccount");
    }
}

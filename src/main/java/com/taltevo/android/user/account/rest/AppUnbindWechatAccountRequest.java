/*
 * Points a RestRequestBase at the WeChat unbind API with the caller's command, to be run through
 * call().
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Unbinds the user's WeChat account.
 */
public class AppUnbindWechatAccountRequest extends RestRequestBase {

    public AppUnbindWechatAccountRequest(Context context, Object command) {
        super(context, command);
        setApi("/user/appUnbindWxAccount");
    }
}

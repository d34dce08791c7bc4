/*
 * Points a RestRequestBase at the WeChat binding-status API with the caller's untyped command.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.user.rest.user.CheckUserWechatBindingStatusRestResponse;

/**
 * Asks whether the user has a WeChat account bound.
 */
public class CheckUserWechatBindingStatusRequest extends RestRequestBase {

    public CheckUserWechatBindingStatusRequest(Context context, Object command) {
        super(context, command);
        setApi("/user/checkUserWechatBindingStatus");
        // Sets a response class of its own, unlike the bind and unbind requests, which set none.
        setResponseClazz(CheckUserWechatBindingStatusRestResponse.class);
    }
}

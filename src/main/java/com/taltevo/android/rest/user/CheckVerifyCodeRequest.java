/*
 * Sends a CheckVerifyCodeCommand to "/user/checkVerifyCode"; only the path is set, without a typed
 * response class.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.CheckVerifyCodeCommand;

/**
 * Checks the verification code sent for a forgotten password.
 */
public class CheckVerifyCodeRequest extends RestRequestBase {

    public CheckVerifyCodeRequest(Context context, CheckVerifyCodeCommand command) {
        super(context, command);
        setApi("/user/checkVerifyCode");
    }
}

/*
 * Builds the request for the combined verify-code and password-reset API. It takes a typed
 * CheckVerifyCodeAndResetPasswordCommand and sets no response class.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.CheckVerifyCodeAndResetPasswordCommand;

/**
 * Checks a verification code and sets a new password in one call.
 */
public class CheckVerifyCodeAndResetPasswordRequest extends RestRequestBase {

    public CheckVerifyCodeAndResetPasswordRequest(Context context, CheckVerifyCodeAndResetPasswordCommand command) {
        super(context, command);
        setApi("/user/checkVerifyCodeAndResetPassword");
    }
}

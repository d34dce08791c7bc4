/*
 * Sends a ResendVerificationCodeCommand to "/user/resendVerificationCodeByAppKey". Nothing from
 * the reply is parsed or stored.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ResendVerificationCodeCommand;

/**
 * Sends the sign-up verification code again.
 */
public class ResendVerificationCodeByAppKeyRequest extends RestRequestBase {

    public ResendVerificationCodeByAppKeyRequest(Context context, ResendVerificationCodeCommand command) {
        super(context, command);
        setApi("/user/resendVerificationCodeByAppKey");
    }
}

/*
 * Sends a ResendVerificationCodeByIdentifierCommand to
 * "/user/resendVerificationCodeByIdentifierAndAppKey". Only success or failure matters, because no
 * typed reply is read.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ResendVerificationCodeByIdentifierCommand;

/**
 * Sends a verification code to a phone number for a forgotten password.
 */
public class ResendByVerifyCodeByIdentifierAndAppKeyRequest extends RestRequestBase {

    public ResendByVerifyCodeByIdentifierAndAppKeyRequest(Context context, ResendVerificationCodeByIdentifierCommand command) {
        super(context, command);
        setApi("/user/resendVerificationCodeByIdentifierAndAppKey");
    }
}

/*
 * Sends a SendVerificationCodeByNewIdentifierCommand to
 * "/user/sendVerificationCodeByNewIdentifier". The code that arrives is later checked through
 * VerifyNewIdentifierCodeRequest.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SendVerificationCodeByNewIdentifierCommand;

/**
 * Sends a verification code to the new phone number.
 */
public class SendVerificationCodeByNewIdentifierRequest extends RestRequestBase {

    public SendVerificationCodeByNewIdentifierRequest(Context context, SendVerificationCodeByNewIdentifierCommand command) {
        super(context, command);
        setApi("/user/sendVerificationCodeByNewIdentifier");
    }
}

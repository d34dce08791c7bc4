/*
 * Sends a SendVerificationCodeByResetIdentifierCommand to
 * "/user/sendVerificationCodeByResetIdentifier". The code that arrives is later checked through
 * VerifyResetIdentifierCodeRequest, before the new number's code is sent.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SendVerificationCodeByResetIdentifierCommand;

/**
 * Sends a verification code to the user's current phone before it is changed.
 */
public class SendVerificationCodeByResetIdentifierRequest extends RestRequestBase {

    public SendVerificationCodeByResetIdentifierRequest(Context context, SendVerificationCodeByResetIdentifierCommand command) {
        super(context, command);
        setApi("/user/sendVerificationCodeByResetIdentifier");
    }
}

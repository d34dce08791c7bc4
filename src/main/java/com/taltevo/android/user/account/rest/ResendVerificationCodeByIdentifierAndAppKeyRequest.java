/*
 * Builds the request that sends a verification code. It takes a
 * SendCodeWithPictureValidateCommand, which ties the send to a picture code, and sets no response
 * class.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SendCodeWithPictureValidateCommand;

/**
 * Sends a verification code to a phone number once its picture code is right.
 */
public class ResendVerificationCodeByIdentifierAndAppKeyRequest extends RestRequestBase {

    public ResendVerificationCodeByIdentifierAndAppKeyRequest(Context context, SendCodeWithPictureValidateCommand command) {
        super(context, command);
        setApi("/user/sendCodeWithPictureValidate");
    }
}

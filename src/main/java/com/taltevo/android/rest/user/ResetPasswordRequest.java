/*
 * Sends a ResetPasswordCommand to "/user/resetPasswordByAppKey". No reply body is parsed and
 * nothing is stored locally.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ResetPasswordCommand;

/**
 * Sets a new password for a phone number whose code was checked.
 */
public class ResetPasswordRequest extends RestRequestBase {

    public ResetPasswordRequest(Context context, ResetPasswordCommand command) {
        super(context, command);
        setApi("/user/resetPasswordByAppKey");
    }
}

/*
 * Sends a VerifyResetIdentifierCodeCommand to "/user/verifyResetIdentifierCode". No typed reply is
 * read, so only success or failure is reported.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.VerifyResetIdentifierCodeCommand;

/**
 * Checks the code sent to the user's current phone before it is changed.
 */
public class VerifyResetIdentifierCodeRequest extends RestRequestBase {

    public VerifyResetIdentifierCodeRequest(Context context, VerifyResetIdentifierCodeCommand command) {
        super(context, command);
        setApi("/user/verifyResetIdentifierCode");
    }
}

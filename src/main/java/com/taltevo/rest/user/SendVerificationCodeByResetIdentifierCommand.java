/*
 * Declares no fields, so the target phone is not named in the command;
 * VerifyResetIdentifierCodeCommand carries the code back.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Sends a verification code to the signed-in user's current phone; it takes no parameters.
 */
public class SendVerificationCodeByResetIdentifierCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

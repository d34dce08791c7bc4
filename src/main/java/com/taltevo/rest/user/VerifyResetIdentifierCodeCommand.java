/*
 * Carries only the verificationCode; the phone it was sent to is named nowhere in this command,
 * nor in SendVerificationCodeByResetIdentifierCommand.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Checks the verification code sent to the user's current phone.
 */
public class VerifyResetIdentifierCodeCommand {

    public String verificationCode;

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

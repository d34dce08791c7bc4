/*
 * Sends back the new identifier together with the code it received, pairing with the identifier
 * given earlier to SendVerificationCodeByNewIdentifierCommand.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Changes the user's phone number to a new one whose verification code is right.
 */
public class VerifyNewIdentifierCodeCommand {

    public String identifier;
    /**
     * A String, so a code such as 012345 keeps its leading zero.
     */
    public String verificationCode;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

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

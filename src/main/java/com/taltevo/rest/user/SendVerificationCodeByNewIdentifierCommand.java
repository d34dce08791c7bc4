/*
 * Holds only the new identifier; VerifyNewIdentifierCodeCommand later sends that same identifier
 * back together with the code that arrived there.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Sends a verification code to the phone number the user changes to.
 */
public class SendVerificationCodeByNewIdentifierCommand {

    public String identifier;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

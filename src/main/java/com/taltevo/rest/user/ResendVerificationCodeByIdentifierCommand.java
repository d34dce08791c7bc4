/*
 * Carries the identifier to send a code to and its regionCode; unlike
 * ResendVerificationCodeCommand, it holds no sign-up token or namespaceId.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Sends a verification code to an identifier (a phone number).
 */
public class ResendVerificationCodeByIdentifierCommand {

    public String identifier;
    /**
     * Boxed, so it may be left null rather than defaulting to 0.
     */
    public Integer regionCode;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

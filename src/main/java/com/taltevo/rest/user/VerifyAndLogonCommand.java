/*
 * Carries the signupToken from the sign-up step, the verificationCode the user received, an
 * initialPassword, and deviceIdentifier, namespaceId and regionCode. The token here is the same
 * kind of value ResendVerificationCodeCommand carries, so both refer to one pending sign-up.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Finishes a sign-up with its verification code and signs the new user on; the password is a digest.
 */
public class VerifyAndLogonCommand {

    public String signupToken;
    /**
     * Held as a String, so leading zeros in a numeric code such as 012345 survive; nothing here
     * checks its length.
     */
    public String verificationCode;
    /**
     * Sent as given; this class neither hashes nor checks it.
     */
    public String initialPassword;
    public String deviceIdentifier;
    /**
     * Boxed Integers are left null when unset; unboxing a null one throws NullPointerException.
     */
    public Integer namespaceId;
    public Integer regionCode;

    public String getSignupToken() {
        return signupToken;
    }

    public void setSignupToken(String signupToken) {
        this.signupToken = signupToken;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getInitialPassword() {
        return initialPassword;
    }

    public void setInitialPassword(String initialPassword) {
        this.initialPassword = initialPassword;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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

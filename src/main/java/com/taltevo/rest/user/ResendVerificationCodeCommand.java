/*
 * Names the pending sign-up only by signupToken, the same token VerifyAndLogonCommand carries,
 * with namespaceId and regionCode beside it.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Sends the sign-up verification code again for a sign-up token.
 */
public class ResendVerificationCodeCommand {

    /**
     * The command holds no identifier, so signupToken is the only field that names the sign-up.
     */
    public String signupToken;
    /**
     * Both Integers are boxed and are null when unset.
     */
    public Integer namespaceId;
    public Integer regionCode;

    public String getSignupToken() {
        return signupToken;
    }

    public void setSignupToken(String signupToken) {
        this.signupToken = signupToken;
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

/*
 * Command bean of two public strings, the identifier token and the code, with getters and setters;
 * neither value is trimmed or checked here, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Checks a verification code sent to an identifier.
 */
public class CheckVerifyCodeCommand {

    public String identifierToken;
    public String verifyCode;

    public String getIdentifierToken() {
        return identifierToken;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

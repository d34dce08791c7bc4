/*
 * Command bean of four public fields with getters and setters: the identifier token and code, as
 * in CheckVerifyCodeCommand, plus the new password and a region code; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Checks a verification code and resets the password in one call; the new password is a digest.
 */
public class CheckVerifyCodeAndResetPasswordCommand {

    public String identifierToken;
    public String verifyCode;
    /**
     * Held as given; the class neither hashes nor checks it.
     */
    public String newPassword;
    /**
     * An Integer, so it may be left null; nothing here checks its range.
     */
    public Integer regionCode;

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

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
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

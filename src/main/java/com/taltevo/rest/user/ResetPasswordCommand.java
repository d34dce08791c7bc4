/*
 * Pairs identifierToken with newPassword; the token, not a user id or phone number, is what names
 * the account here.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Resets the password of an identifier whose code was checked; the new password is a digest.
 */
public class ResetPasswordCommand {

    public String identifierToken;
    /**
     * Held as given; this class neither hashes it nor checks its form.
     */
    public String newPassword;

    public String getIdentifierToken() {
        return identifierToken;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

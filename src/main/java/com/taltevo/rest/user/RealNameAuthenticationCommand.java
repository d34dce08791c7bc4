/*
 * Carries realName and idNumber as plain strings; nothing here trims them or checks their format.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Authenticates the signed-in user by real name and id card number.
 */
public class RealNameAuthenticationCommand {

    /**
     * Both fields are public and also sit behind accessors.
     */
    public String realName;
    public String idNumber;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

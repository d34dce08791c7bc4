/*
 * Request body carrying the two keys of a real-name lookup, an id number and a phone number, which
 * are set through plain accessors or the public fields and rendered as JSON by toString for
 * logging.
 */
package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

/**
 * Looks up a user's real-name authentication by id card number and phone number.
 */
public class DingzhiRongjiangGetUserAuthInfoCommand {

    public String idNumber;
    public String phoneNumber;

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        // StringHelper builds the JSON from this object, so both keys appear in the output even
        // when they are null.
        return StringHelper.toJsonString(this);
    }
}

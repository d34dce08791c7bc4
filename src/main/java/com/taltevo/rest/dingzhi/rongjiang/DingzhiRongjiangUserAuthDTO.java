/*
 * Holds one authentication record returned by the lookup, with its id card number and phone number
 * exposed through public fields and accessors and printed as JSON by toString.
 */
package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

/**
 * A user's real-name authentication: id card number and phone number.
 */
public class DingzhiRongjiangUserAuthDTO {

    /**
     * This is called idCardNumber here, while the lookup command calls the same value idNumber.
     * Code that copies between the two classes has to map the names by hand.
     */
    public String idCardNumber;
    public String phoneNumber;

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

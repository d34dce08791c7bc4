/*
 * Carries the input for binding a phone to a user: user and device identifiers, push identifier,
 * new and old phone, verification code, bind type, region code and password.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

public class BindPhoneCommand {
    public Long    userId;

    public String deviceIdentifier;

    public String pusherIdentify;

    public String  phone;

    public String verificationCode;

    public String  oldPhone;

    /**
     * Holds a BindPhoneType code; BindPhoneType.fromStatus takes a primitive byte, so a null value
     * here must be checked first or unboxing throws NullPointerException.
     */
    public Byte bindPhoneType;

    /**
     * Boxed, so null means no region was sent.
     */
    public Integer regionCode;

    public String password;

    public Byte getBindPhoneType() {
        return bindPhoneType;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public String getOldPhone() {
        return oldPhone;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPusherIdentify() {
        return pusherIdentify;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public Long getUserId() {
        return userId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setBindPhoneType(Byte bindPhoneType) {
        this.bindPhoneType = bindPhoneType;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public void setOldPhone(String oldPhone) {
        this.oldPhone = oldPhone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPusherIdentify(String pusherIdentify) {
        this.pusherIdentify = pusherIdentify;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }


    /**
     * Passes the whole object, including the password and verificationCode fields, to
     * StringHelper.toJsonString; whatever that renders appears wherever toString output goes.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

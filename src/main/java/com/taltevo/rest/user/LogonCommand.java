/*
 * Carries the sign-on request: userIdentifier and password are the credentials, and namespaceId,
 * deviceIdentifier and regionCode qualify them. Every field is public and also has a plain getter
 * and setter, so code may use either path, and both reach the same storage.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Signs a user on with an identifier and the digest of the password.
 */
public class LogonCommand {

    public String userIdentifier;
    public String password;
    /**
     * Boxed Integer, so it can be left null; unboxing a null value here into an int throws
     * NullPointerException.
     */
    public Integer namespaceId;
    public String deviceIdentifier;
    public Integer regionCode;

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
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

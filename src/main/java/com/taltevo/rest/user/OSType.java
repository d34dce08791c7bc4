/*
 * Maps the platform codes "android" and "ios" to constants.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public enum OSType {

    Android("android"), IOS("ios");

    public String code;

    OSType(String code) {
        this.code = code;
    }

    /**
     * Matches exactly and case-sensitively: "ios" gives IOS, but "iOS", an unknown code or null
     * gives null, so callers must check the result.
     */
    public static OSType fromCode(String code) {
        if (null != code) {
            for (OSType item : values()) {
                if (code.equals(item.code)) {
                    return item;
                }
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

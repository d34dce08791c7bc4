/*
 * Maps the user type codes 1 and 2 to PERSONAL and BUSINESS and back.
 */
package com.taltevo.pay.user;

public enum BusinessUserType {
    PERSONAL(1), BUSINESS(2);

    public int code;

    private BusinessUserType(int code) {
        this.code = code;
    }

    /**
     * Searches values() in order. Null input, or any code outside 1 and 2 (such as 3), returns
     * null without throwing.
     */
    public static BusinessUserType fromCode(Integer code) {
        if (null == code)
            return null;

        for (BusinessUserType e : BusinessUserType.values()) {
            if (e.getCode() == code.intValue()) {
                return e;
            }
        }
        return null;
    }

    public int getCode() {
        return this.code;
    }
}

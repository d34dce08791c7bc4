/*
 * Maps user status to the integer codes 0, 1 and 2.
 */
package com.taltevo.pay.user;

public enum UserStatus {
    INACTIVE(0),
    ACTIVE(1),
    ACTIVE_BOUND(2);

    public int code;
    UserStatus(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }



    /**
     * Scans the three constants in order, so fromCode(2) gives ACTIVE_BOUND, while null or 3 gives
     * null.
     */
    public static UserStatus fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (UserStatus env : UserStatus.values()) {
            // The Integer is unboxed here, so the values are compared rather than references.
            if (env.getCode() == code) {
                return env;
            }
        }

        return null;
    }

}

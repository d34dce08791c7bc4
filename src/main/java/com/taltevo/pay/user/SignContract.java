/*
 * Maps the contract signing state to integer codes.
 */
package com.taltevo.pay.user;

public enum SignContract {
    NO_SIGNCONTRACT(0),
    SIGNCONTRACT(1);

    public int code;

    SignContract(int code) {
        this.code = code;
    }

    /**
     * Null, or any code other than 0 or 1, gives null, while fromCode(1) returns SIGNCONTRACT.
     */
    public static SignContract fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (SignContract env : SignContract.values()) {
            if (env.getCode() == code) {
                return env;
            }
        }

        return null;
    }

    public int getCode() {
        return code;
    }
}

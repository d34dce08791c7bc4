/*
 * Holds the verification code business types, of which BIND_PHONE, with code 9, is the only one.
 */
package com.taltevo.pay.user;

/**
 * 验证码业务类型
 */
public enum VerificationCodeType {
    /**
     * 绑定手机拨打
     */
    BIND_PHONE(9);

    public int code;

    private VerificationCodeType(int code) {
        this.code = code;
    }

    /**
     * Returns BIND_PHONE only for 9, while null and every other code give null.
     */
    public static VerificationCodeType fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (VerificationCodeType env : VerificationCodeType.values()) {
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

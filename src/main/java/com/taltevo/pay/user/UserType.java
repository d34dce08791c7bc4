/*
 * Lists the user types with their integer codes; codes 6 and 7 are unused, so the codes jump from
 * 5 to 8.
 */
package com.taltevo.pay.user;

/**
 * 用户类型枚举
 */
public enum UserType {
    MANAGEMENT (0),/**管理用户*/ PERSONAL (1), /**个人用户*/
    BUSINESS(2), /**商户用户*/
    ENTERPRISEWALLET (3), /**API钱包*/
    ACCOUNTMANAGEMENT (4),/**钱包后台账户管理*/MARKETINGACCOUNT (5),
    SYSTEM(8)/**总部相关账户*/
    ;

    public int code;

    private UserType(int code) {
        this.code = code;
    }

    /**
     * Returns null for null or for any unlisted code, so fromCode(6) is null and fromCode(8) is
     * SYSTEM.
     */
    public static UserType fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (UserType env : UserType.values()) {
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

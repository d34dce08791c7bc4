/*
 * Lists site rule states from manual close (-1) through open, closed, early and late (0 to 3).
 * fromCode returns null for any other byte, for example 4.
 */
package com.taltevo.rest.rentalv2;

public enum SiteRuleStatus {
    MANUAL_CLOSE((byte)-1), // 手动停止的
    OPEN((byte)0),          // 开放
    CLOSE((byte)1),         // 不开放
    EARLY((byte)2),         // 早
    LATE((byte)3);          // 晚

    public byte code;
    SiteRuleStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static SiteRuleStatus fromCode(byte code) {
        for (SiteRuleStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return null;
    }
}

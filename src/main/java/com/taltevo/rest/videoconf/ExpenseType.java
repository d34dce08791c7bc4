/*
 * Maps byte codes to expense kinds; only CONF, code 0, exists. fromType scans values() one by one
 * and returns null for any other code, so callers must check for null.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.util.StringHelper;

public enum ExpenseType {
    //充值类型（0-视频会议账号）
    CONF((byte)0);

    public byte code;

    ExpenseType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static ExpenseType fromType(byte type) {
        for (ExpenseType temp : ExpenseType.values()) {
            if (temp.getCode() == type) {
                return temp;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}

/*
 * Maps the byte codes 0 and 1 to UNBINDED and BINDED.
 */
package com.taltevo.rest.user.user.app_bind_wx;

import com.taltevo.util.StringHelper;

public enum UserAppBindWechatType {

    UNBINDED((byte) 0), BINDED((byte) 1);

    public Byte code;

    UserAppBindWechatType(Byte code) {
        this.code = code;
    }

    public static UserAppBindWechatType fromCode(Byte code) {
        if (null != code) {
            for (UserAppBindWechatType item : values()) {
                // Compares byteValue() rather than the Byte objects, so two distinct Byte
                // instances holding 1 still match; (byte) 2 or null returns null.
                if (code.byteValue() == item.code.byteValue()) {
                    return item;
                }
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

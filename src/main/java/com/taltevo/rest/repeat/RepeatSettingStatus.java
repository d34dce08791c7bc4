/*
 * Maps the repeat-setting status byte codes 0, 1 and 2 to enum constants and back. fromStatus does
 * a linear scan over values() to find the constant whose code matches.
 */
package com.taltevo.rest.repeat;

import com.taltevo.util.StringHelper;

public enum RepeatSettingStatus {

    INACTIVE((byte) 0), //无效状态
    WAITING((byte) 1), //待生效状态
    ACTIVE((byte) 2); //已生效状态

    public byte code;

    private RepeatSettingStatus(byte code) {
        this.code = code;
    }

    /**
     * Returns null instead of throwing when no constant carries the code, e.g. fromStatus((byte)
     * 3), so callers must check for null.
     */
    public static RepeatSettingStatus fromStatus(byte code) {
        for (RepeatSettingStatus value : RepeatSettingStatus.values()) {
            if (value.getCode() == code) {
                return value;
            }
        }

        return null;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Delegates to StringHelper.toJsonString instead of the default enum name.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Maps the activity charge byte codes, 0 for uncharged and 1 for charged, to enum constants.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public enum ActivityChargeFlag {

    UNCHARGE((byte) 0), CHARGE((byte) 1);

    public Byte code;

    ActivityChargeFlag(Byte code) {
        this.code = code;
    }

    /**
     * Scans values() linearly; a null code, or an unknown one such as 2, returns null rather than
     * throwing, so callers must check the result.
     */
    public static ActivityChargeFlag fromCode(Byte code) {
        if (null != code) {
            for (ActivityChargeFlag item : values()) {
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

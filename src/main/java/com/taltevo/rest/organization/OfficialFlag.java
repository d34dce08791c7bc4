/*
 * Two-valued flag, NO with code 0 and YES with code 1, recovered from a Byte by fromCode.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public enum OfficialFlag {

    NO((byte) 0), YES((byte) 1);

    public Byte code;

    OfficialFlag(Byte code) {
        this.code = code;
    }

    /**
     * Compares byte values, not Byte references; null or any code besides 0 and 1 yields null.
     */
    public static OfficialFlag fromCode(Byte code) {
        if (null != code) {
            for (OfficialFlag item : values()) {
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

    /**
     * Because toString is replaced, use name() where the constant's identifier is needed.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

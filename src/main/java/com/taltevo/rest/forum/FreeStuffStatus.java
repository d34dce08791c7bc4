/*
 * Two-valued status with byte codes 0 and 1. fromCode compares against code.byteValue(), so Byte 1
 * yields OPEN, Byte 0 yields CLOSE, and any other value, such as 2, yields null.
 */
package com.taltevo.rest.forum;

/**
 * <ul><li>CLOSE: 已赠出</li><li>OPEN: 赠送中</li></ul>
 */
public enum FreeStuffStatus {
    CLOSE((byte) 0),
    OPEN((byte) 1);

    public byte code;

    FreeStuffStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /** null for null or an unknown code. */
    public static FreeStuffStatus fromCode(Byte code) {
        if (code != null) {
            for (FreeStuffStatus r : FreeStuffStatus.values()) {
                if (r.code == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
}

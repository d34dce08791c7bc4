/*
 * Maps two resource type states to byte codes and back again.
 */
package com.taltevo.rest.rentalv2.admin;

public enum ResourceTypeStatus {
    NORMAL((byte)2),
    DISABLE((byte)0),
    ;

    public byte code;

    ResourceTypeStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Scans both constants in turn; fromCode((byte)1) matches neither 2 nor 0 and returns null.
     */
    public static ResourceTypeStatus fromCode(byte code) {
        for (ResourceTypeStatus s : ResourceTypeStatus.values()) {
            if(s.getCode() == code) {
                return s;
            }
        }
        return null;
    }
}

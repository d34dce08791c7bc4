/*
 * Pairs NOT and CHECKED with the byte codes 0 and 1. fromCode unboxes the Byte, compares it with
 * each constant, and returns null for null or any code other than 0 or 1.
 */
package com.taltevo.rest.pmtask;

public enum PmTaskCheckPrivilegeFlag {
    NOT((byte)0), CHECKED((byte)1);

    public byte code;

    private PmTaskCheckPrivilegeFlag(byte code) {
        this.code = code;
    }

    public static PmTaskCheckPrivilegeFlag fromCode(Byte code) {
        if(null != code){
            for (PmTaskCheckPrivilegeFlag p : PmTaskCheckPrivilegeFlag.values()) {
                if (p.code == code) {
                    return p;
                }
            }
        }

        return null;
    }

    public byte getCode() {
        return code;
    }
}

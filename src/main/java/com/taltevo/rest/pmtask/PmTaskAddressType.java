/*
 * Gives two address types the byte codes 1 and 2. fromCode scans the constants and returns the
 * match, or null for null or any other code, such as 0.
 */
package com.taltevo.rest.pmtask;

public enum PmTaskAddressType {
    FAMILY((byte)1), ORGANIZATION((byte)2);

    public byte code;

    private PmTaskAddressType(byte code) {
        this.code = code;
    }

    public static PmTaskAddressType fromCode(Byte code) {
        if(null != code){
            for (PmTaskAddressType p : PmTaskAddressType.values()) {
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

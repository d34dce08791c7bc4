/*
 * Maps two menu types to byte codes, and fromCode turns a stored byte back into its constant.
 */
package com.taltevo.rest.rentalv2.admin;

public enum ResourceMenuType {
    DEFAULT((byte)1) ,
    ENTERPRISE((byte)2)
    ;

    public byte code;

    ResourceMenuType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Scans every constant in turn; an unmatched code such as 3 yields null, so callers must check
     * the result.
     */
    public static ResourceMenuType fromCode(byte code) {
        for (ResourceMenuType type : ResourceMenuType.values()) {
            if(type.getCode() == code) {
                return type;
            }
        }
        return null;
    }
}

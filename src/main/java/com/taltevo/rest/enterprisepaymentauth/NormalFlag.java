/*
 * Encodes a yes/no flag as byte 1 or 0, and fromCode turns a stored byte back into the constant.
 */
package com.taltevo.rest.enterprisepaymentauth;

/**
 * 是/否标识枚举
 */
public enum NormalFlag {
    YES((byte) 1), NO((byte) 0);

    public byte code;

    private NormalFlag(Byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
    
    public static NormalFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (NormalFlag o : NormalFlag.values()) {
            // For example, fromCode((byte) 1) returns YES, while a code such as 2 matches nothing
            // and the method returns null.
            if (o.getCode() == code.byteValue()) {
                return o;
            }
        }
        return null;
    }
}

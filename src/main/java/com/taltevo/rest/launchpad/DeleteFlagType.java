/*
 * Yes/no deletion flag with byte codes: 0 means NO and 1 means YES.
 */
package com.taltevo.rest.launchpad;

public enum DeleteFlagType {
    NO((byte)0), YES((byte)1);

    DeleteFlagType(byte code) {
        this.code = code;
    }

    /**
     * Compares primitive bytes with ==. A caller holding a null Byte fails on unboxing, and an
     * unmatched code such as 2 returns null.
     */
    public static DeleteFlagType fromCode(byte code) {
        for (DeleteFlagType type : DeleteFlagType.values()) {
            if(type.getCode() == code) {
                return type;
            }
        }
        return null;
    }

    public byte code;
    public byte getCode() {
        return code;
    }
}

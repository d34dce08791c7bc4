/*
 * Yes/no edit flag with byte codes: 0 means NO and 1 means YES.
 */
package com.taltevo.rest.launchpad;

public enum EditFlagType {
    NO((byte)0), YES((byte)1);

    EditFlagType(byte code) {
        this.code = code;
    }

    /**
     * Scans the constants for a primitive == match. Unboxing a null Byte argument throws, and an
     * unknown code returns null.
     */
    public static EditFlagType fromCode(byte code) {
        for (EditFlagType type : EditFlagType.values()) {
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

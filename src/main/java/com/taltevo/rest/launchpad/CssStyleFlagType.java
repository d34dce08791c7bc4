/*
 * Yes/no flag for CSS styling, stored as byte codes: 0 for NO and 1 for YES.
 */
package com.taltevo.rest.launchpad;

public enum CssStyleFlagType {
    NO((byte)0), YES((byte)1);

    CssStyleFlagType(byte code) {
        this.code = code;
    }

    /**
     * Takes a primitive byte, so passing a null Byte throws on unboxing before the loop runs. Any
     * code other than 0 or 1 returns null.
     */
    public static CssStyleFlagType fromCode(byte code) {
        for (CssStyleFlagType type : CssStyleFlagType.values()) {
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

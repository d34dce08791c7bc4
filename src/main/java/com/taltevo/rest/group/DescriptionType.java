/*
 * Says how group description text is encoded, with TEXT as code 1 and RICH_TEXT as code 2.
 */
package com.taltevo.rest.group;

public enum DescriptionType {
    TEXT((byte)1),
    RICH_TEXT((byte)2);

    private byte code;

    DescriptionType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static DescriptionType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (DescriptionType t : DescriptionType.values()) {
            // Compares by unboxed value, so any Byte holding 2 maps to RICH_TEXT; unknown codes
            // give null.
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}

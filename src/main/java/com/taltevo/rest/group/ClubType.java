/*
 * Club kinds keyed by the byte codes 1 and 2.
 */
package com.taltevo.rest.group;

public enum ClubType {
    NORMAL((byte)1),
    GUILD((byte)2);

    private byte code;

    ClubType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static ClubType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ClubType t : ClubType.values()) {
            // The Byte argument unboxes here, so a code of 2 matches GUILD by value; unknown codes
            // fall through to null.
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}

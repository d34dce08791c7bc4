/*
 * Maps a one-byte flag code to a constant; PUBLIC, with code 1, is the only value.
 */
package com.taltevo.rest.organization;

public enum PrivateFlag {
    PUBLIC((byte)1);

    private byte code;

    PrivateFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static PrivateFlag fromCode(Byte code) {
        // This check must come first: comparing the primitive field with a null Byte would unbox
        // it and throw NullPointerException.
        if (code == null) {
            return null;
        }
        for (PrivateFlag t : PrivateFlag.values()) {
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}

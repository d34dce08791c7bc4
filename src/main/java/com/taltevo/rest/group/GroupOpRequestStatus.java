/*
 * Lifecycle codes for a group operation request; fromCode matches by byte value, so a Byte of 3
 * gives ACCEPTED, and null or codes outside 1 to 4 give null.
 */
package com.taltevo.rest.group;

public enum GroupOpRequestStatus {
    REQUESTING((byte)1),
    NONE((byte)2),
    ACCEPTED((byte)3),
    REJECTED((byte)4);

    private byte code;

    GroupOpRequestStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static GroupOpRequestStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (GroupOpRequestStatus t : GroupOpRequestStatus.values()) {
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}

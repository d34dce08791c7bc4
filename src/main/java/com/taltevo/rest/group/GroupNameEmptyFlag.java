/*
 * Flag codes matching the Byte field GroupDTO.isNameEmptyBefore; fromCode maps 1 to NO_EMPTY, 2 to
 * EMPTY, and null or other values to null.
 */
package com.taltevo.rest.group;

public enum GroupNameEmptyFlag {
    NO_EMPTY((byte)1),
    EMPTY((byte)2);

    private byte code;

    GroupNameEmptyFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static GroupNameEmptyFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (GroupNameEmptyFlag t : GroupNameEmptyFlag.values()) {
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}

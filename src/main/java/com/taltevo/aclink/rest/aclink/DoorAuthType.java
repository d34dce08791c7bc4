/*
 * Maps a key kind byte code from 0 to 2 to its constant.
 */
package com.taltevo.aclink.rest.aclink;

/** Kind of key a user holds for a door. */
public enum DoorAuthType {
    FOREVER((byte) 0), TEMPERATE((byte) 1), LINGLING_VISITOR((byte) 2);

    private byte code;

    DoorAuthType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Null or any other code gives null; fromCode((byte) 1) returns TEMPERATE.
     */
    public static DoorAuthType fromCode(Byte code) {
        if (code != null) {
            for (DoorAuthType val : DoorAuthType.values()) {
                if (val.code == code.byteValue()) {
                    return val;
                }
            }
        }
        return null;
    }
}

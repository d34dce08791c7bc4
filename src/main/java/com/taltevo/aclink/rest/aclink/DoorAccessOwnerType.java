/*
 * Maps a door owner's byte code to its constant and back.
 */
package com.taltevo.aclink.rest.aclink;

/** Owner of a door: a community or an enterprise. */
public enum DoorAccessOwnerType {
    COMMUNITY((byte) 0), ENTERPRISE((byte) 1);

    private byte code;

    DoorAccessOwnerType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Linear search; null or any code other than 0 or 1 gives null, and fromCode((byte) 1) returns
     * ENTERPRISE.
     */
    public static DoorAccessOwnerType fromCode(Byte code) {
        if (code != null) {
            for (DoorAccessOwnerType val : DoorAccessOwnerType.values()) {
                if (val.code == code.byteValue()) {
                    return val;
                }
            }
        }
        return null;
    }
}

/*
 * Maps an access device byte code from 0 to 5 to its constant.
 */
package com.taltevo.aclink.rest.aclink;

/** Kind of access device behind a door. */
public enum DoorAccessType {
    ZLACLINK_WIFI((byte) 0), ZLACLINK_NOWIFI((byte) 1), MOREDIAN((byte) 2), WEIGEN((byte) 3), ZLACLINK_UNION((byte) 4), WEIGEN_UNION((byte) 5);

    private byte code;

    DoorAccessType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Null or an unknown code such as 6 gives null; fromCode((byte) 4) returns ZLACLINK_UNION.
     */
    public static DoorAccessType fromCode(Byte code) {
        if (code != null) {
            for (DoorAccessType val : DoorAccessType.values()) {
                if (val.code == code.byteValue()) {
                    return val;
                }
            }
        }
        return null;
    }
}

/*
 * Encodes whether online payment is supported as byte 0 or 1; fromCode maps a stored byte back.
 */
package com.taltevo.rest.parking;

/**
 * Whether a card can be paid online.
 */
public enum ParkingSupportOnlinePaidStatus {

    NOTSUPPORT((byte)0),
    SUPPORT((byte)1);

    public Byte code;

    ParkingSupportOnlinePaidStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null or an unknown code gives null.
     */
    public static ParkingSupportOnlinePaidStatus fromCode(Byte code) {
        // Any byte other than 0 or 1 yields null, so callers face three outcomes.
        for (ParkingSupportOnlinePaidStatus t : ParkingSupportOnlinePaidStatus.values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}

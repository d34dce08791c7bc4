/*
 * Gives each kind of attached picture a one-byte code from 1 to 5, and maps a code back through
 * fromCode.
 */
package com.taltevo.rest.parking;

/**
 * What an attached picture shows.
 */
public enum ParkingRequestContentType {

    ID_CARD((byte)1),
    DRIVING_LICENSE((byte)2),
    TRAVEL_LICENSE((byte)3),
    BUSINESS_LICENSE((byte)4),
    CAR_PIC((byte)5);

    public Byte code;

    ParkingRequestContentType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null or an unknown code gives null.
     */
    public static ParkingRequestContentType fromCode(Byte code) {
        // Walks the five constants in declaration order and returns the first match, so 0 or 6
        // returns null.
        for (ParkingRequestContentType t : ParkingRequestContentType.values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}

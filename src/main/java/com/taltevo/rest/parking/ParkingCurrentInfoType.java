/*
 * Chooses which live figure a lot shows, each choice bound to a byte code that fromCode maps back.
 */
package com.taltevo.rest.parking;

/**
 * What the park home shows about the lot now: nothing, cars inside or free spaces.
 */
public enum ParkingCurrentInfoType {

    NONE((byte)0),
    CAR_NUM((byte)1),
    FREE_PLACE((byte)2);

    public Byte code;

    ParkingCurrentInfoType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null or an unknown code gives null.
     */
    public static ParkingCurrentInfoType fromCode(Byte code) {
        for (ParkingCurrentInfoType t : ParkingCurrentInfoType.values()) {
            // fromCode((byte)2) returns FREE_PLACE; an unmatched code returns null, and null is
            // not the same as NONE.
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}

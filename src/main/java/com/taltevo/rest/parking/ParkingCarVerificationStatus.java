/*
 * Maps each plate verification state to a fixed byte code and back.
 */
package com.taltevo.rest.parking;

/**
 * Status of a plate verification.
 */
public enum ParkingCarVerificationStatus {

    INACTIVE((byte)0),
    UN_AUTHORIZED((byte)1),
    AUDITING((byte)2),
    FAILED((byte)3),
    SUCCEED((byte)4);

    public Byte code;

    ParkingCarVerificationStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null or an unknown code gives null.
     */
    public static ParkingCarVerificationStatus fromCode(Byte code) {
        for (ParkingCarVerificationStatus t : ParkingCarVerificationStatus.values()) {
            // Boxed Byte equals compares values and is false for a null argument, so null falls
            // through to the final return; each call scans all five constants in declaration
            // order.
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}

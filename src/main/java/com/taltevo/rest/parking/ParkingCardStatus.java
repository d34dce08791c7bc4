/*
 * Maps each card status to a byte code starting at 1, with fromCode going back from the code to
 * the constant.
 */
package com.taltevo.rest.parking;

/**
 * Status of a monthly card; an expired card may still allow renewal.
 */
public enum ParkingCardStatus {

    NORMAL((byte)1),
    EXPIRED((byte)2),
    SUPPORT_EXPIRED_RECHARGE((byte)3);

    public Byte code;

    ParkingCardStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null or an unknown code gives null.
     */
    public static ParkingCardStatus fromCode(Byte code) {
        for (ParkingCardStatus t : ParkingCardStatus.values()) {
            // No constant uses 0, so fromCode((byte)0) matches nothing and returns null.
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}

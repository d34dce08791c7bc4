/*
 * Binds each card request state to a byte code, with fromCode reversing the mapping.
 */
package com.taltevo.rest.parking;

/**
 * Status of a card request: queued, being handled, granted, card opened, or under review.
 */
public enum ParkingCardRequestStatus {

    INACTIVE((byte)0),
    QUEUEING((byte)1),
    PROCESSING((byte)2),
    SUCCEED((byte)3),
    OPENED((byte)4),
    AUDITING((byte)5);

    public Byte code;

    ParkingCardRequestStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null or an unknown code gives null.
     */
    public static ParkingCardRequestStatus fromCode(Byte code) {
        for (ParkingCardRequestStatus t : ParkingCardRequestStatus.values()) {
            // Linear scan: fromCode((byte)4) stops at OPENED, while 6 or a negative byte matches
            // no constant and reaches the final return.
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}

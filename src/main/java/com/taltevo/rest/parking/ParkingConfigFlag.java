/*
 * Two-valued yes/no flag stored as byte 0 or 1, with fromCode turning the byte back into a
 * constant.
 */
package com.taltevo.rest.parking;

/**
 * Whether a parking lot offers a feature.
 */
public enum ParkingConfigFlag {

    NOTSUPPORT((byte)0),
    SUPPORT((byte)1);

    public Byte code;

    ParkingConfigFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null or an unknown code gives null.
     */
    public static ParkingConfigFlag fromCode(Byte code) {
        for (ParkingConfigFlag t : ParkingConfigFlag.values()) {
            // Only 0 and 1 match; fromCode((byte)2) returns null, not NOTSUPPORT.
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}

/*
 * Byte codes 0 to 5 for booking units, used by rentalType fields and rentalTypeList. fromCode
 * returns null on null or on an unknown code such as 6.
 */
package com.taltevo.rest.rentalv2;

/**
 * Time unit a resource is booked by: hour, half day, day, one of three day periods, month or week.
 */
public enum RentalType {
    HOUR((byte) 0),
    HALFDAY((byte) 1),
    DAY((byte) 2),
    THREETIMEADAY((byte) 3),
    MONTH((byte) 4),
    WEEK((byte) 5);

    private byte code;

    RentalType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static RentalType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (RentalType type : values()) {
            // Unboxes the Byte, so the values are compared and not the references.
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}

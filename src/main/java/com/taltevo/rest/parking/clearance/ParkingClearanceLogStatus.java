/*
 * Lists the four states of a clearance log, each with a byte code from 0 to 3. A constant can be
 * looked up either by code or by exact name.
 */
package com.taltevo.rest.parking.clearance;

public enum ParkingClearanceLogStatus {
    INACTIVE((byte)0), PROCESSING((byte)1), COMPLETED((byte)2), CANCELLED((byte)3);


    public Byte code;

    ParkingClearanceLogStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares values with Byte.equals: fromCode((byte) 2) gives COMPLETED, while a null code or
     * any code outside 0 to 3 gives null.
     */
    public static ParkingClearanceLogStatus fromCode(Byte code) {
        ParkingClearanceLogStatus[] values = ParkingClearanceLogStatus.values();
        for (ParkingClearanceLogStatus value : values) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }

        return null;
    }

    /**
     * Unlike valueOf, this returns null instead of throwing when nothing matches. The match is
     * exact and case sensitive, so fromName("COMPLETED") finds a constant while
     * fromName("completed") or null gives null.
     */
    public static ParkingClearanceLogStatus fromName(String name) {
        ParkingClearanceLogStatus[] values = ParkingClearanceLogStatus.values();
        for (ParkingClearanceLogStatus value : values) {
            if (value.name().equals(name)) {
                return value;
            }
        }

        return null;
    }
}

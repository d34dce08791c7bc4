/*
 * Byte codes 0 to 4 for the record tabs. fromCode scans values() and returns null for null or any
 * other code, such as 5.
 */
package com.taltevo.rest.rentalv2;

/**
 * Which of the user's bills a record tab lists.
 */
public enum BillQueryStatus {
    OWNFEE((byte) 0),
    UNPAY((byte) 1),
    VALID((byte) 2),
    FINISHED((byte) 3),
    CANCELED((byte) 4);

    private byte code;

    BillQueryStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static BillQueryStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (BillQueryStatus value : values()) {
            // The Byte is unboxed, so a Byte of 2 matches VALID by value.
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}

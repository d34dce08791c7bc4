/*
 * Byte codes 0 to 2 for payment modes. fromCode scans values() and returns null for null or any
 * other code, so callers must handle null; for example, 1 gives APPROVE_ONLINE_PAY.
 */
package com.taltevo.rest.rentalv2.admin;

/**
 * How a booking is paid: online at once, online after approval, or offline.
 */
public enum PayMode {
    ONLINE_PAY((byte) 0),
    APPROVE_ONLINE_PAY((byte) 1),
    OFFLINE_PAY((byte) 2);

    private byte code;

    PayMode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static PayMode fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (PayMode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}

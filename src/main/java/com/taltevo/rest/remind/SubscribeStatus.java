/*
 * Maps a follow state to its byte code and back. fromCode returns null for a null code or any code
 * other than 0 and 1, so callers must handle null.
 */
package com.taltevo.rest.remind;

/**
 * Whether the caller follows a shared remind.
 */
public enum SubscribeStatus {
    UN_SUBSCRIBE((byte) 0),
    SUBSCRIBE((byte) 1);

    private byte code;

    SubscribeStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static SubscribeStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (SubscribeStatus t : SubscribeStatus.values()) {
            // Unboxing with byteValue makes this a comparison of values, so any Byte holding 1
            // matches SUBSCRIBE whatever instance it is.
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}

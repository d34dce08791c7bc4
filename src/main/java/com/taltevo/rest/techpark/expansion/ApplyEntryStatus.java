/*
 * Maps status bytes 1 to 3 to constants; fromType turns a stored Byte back into a constant.
 */
package com.taltevo.rest.techpark.expansion;

/**
 * State of a showing request: being processed, moved in, or no longer valid.
 */
public enum ApplyEntryStatus {
    PROCESSING((byte) 1),
    RESIDED_IN((byte) 2),
    INVALID((byte) 3);

    private byte code;

    ApplyEntryStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Scans values() in order, so fromType((byte) 2) returns RESIDED_IN; it returns null both for
     * a null code and for an unmatched one such as 0 or 4.
     */
    public static ApplyEntryStatus fromType(Byte code) {
        if (code == null) {
            return null;
        }
        for (ApplyEntryStatus value : values()) {
            // The Byte unboxes for this comparison, which the null check above makes possible.
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}

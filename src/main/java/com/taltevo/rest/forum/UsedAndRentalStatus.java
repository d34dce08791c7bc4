/*
 * Maps closed and open trade states to the byte codes 0 and 1, and fromCode does the reverse
 * lookup.
 */
package com.taltevo.rest.forum;

/**
 * <ul><li>CLOSE: 已成交</li><li>OPEN: 交易中</li></ul>
 */
public enum UsedAndRentalStatus {
    CLOSE((byte) 0),
    OPEN((byte) 1);

    public byte code;

    UsedAndRentalStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /** null for null or an unknown code. */
    public static UsedAndRentalStatus fromCode(Byte code) {
        if (code != null) {
            for (UsedAndRentalStatus r : UsedAndRentalStatus.values()) {
                // Unboxes the argument to compare it with the primitive code, so fromCode((byte)
                // 1) returns OPEN and fromCode((byte) 5) falls through to null.
                if (r.code == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
}

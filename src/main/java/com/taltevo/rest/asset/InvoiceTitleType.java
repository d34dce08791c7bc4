/*
 * Byte-coded title kinds where 0 is UNKNOWN; fromCode returns UNKNOWN only for 0, and returns
 * null, not UNKNOWN, for null or an unlisted code.
 */
package com.taltevo.rest.asset;

public enum InvoiceTitleType {
    UNKNOWN((byte) 0), USER((byte) 1), ORGANIZATION((byte) 2);

    public Byte code;

    InvoiceTitleType(Byte code) {
        this.code = code;
    }

    public static InvoiceTitleType fromCode(Byte code) {
        for (InvoiceTitleType v : InvoiceTitleType.values()) {
            if (v.getCode().equals(code)) {
                return v;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}

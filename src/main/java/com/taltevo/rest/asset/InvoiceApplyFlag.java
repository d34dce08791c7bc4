/*
 * Two-state flag coded as bytes 0 and 1; fromCode compares with Byte.equals, so a null or
 * unmatched code returns null.
 */
package com.taltevo.rest.asset;

public enum InvoiceApplyFlag {
    OFF((byte) 0), ON((byte) 1);

    public Byte code;

    InvoiceApplyFlag(Byte code) {
        this.code = code;
    }

    public static InvoiceApplyFlag fromCode(Byte code) {
        for (InvoiceApplyFlag v : InvoiceApplyFlag.values()) {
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

/*
 * Three invoice application states coded as bytes 1 to 3; fromCode scans values() and returns null
 * for 0, for any other unlisted byte, and for null.
 */
package com.taltevo.rest.asset;

public enum InvoiceApplyStatus {
    //待开发票
    WAITING((byte) 1),
    //待审核
    UNDER_REVIEW((byte) 2),
    //已经开票
    VERIFIED((byte) 3);

    public Byte code;

    InvoiceApplyStatus(Byte code) {
        this.code = code;
    }

    public static InvoiceApplyStatus fromCode(Byte code) {
        for (InvoiceApplyStatus v : InvoiceApplyStatus.values()) {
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

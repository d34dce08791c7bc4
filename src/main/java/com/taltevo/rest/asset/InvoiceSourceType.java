/*
 * Separates invoices from the invoice system (code 1) from manually added ones (code 2); fromCode
 * returns null for any other byte, including null.
 */
package com.taltevo.rest.asset;

public enum InvoiceSourceType {
    INVOICE_SYSTEM((byte) 1),
    MANUALLY_ADD((byte) 2);

    public Byte code;

    InvoiceSourceType(Byte code) {
        this.code = code;
    }

    public static InvoiceSourceType fromCode(Byte code) {
        for (InvoiceSourceType v : InvoiceSourceType.values()) {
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

/*
 * Pairs the invoice codes 1 and 0 with two constants; fromCode scans values() for a match.
 */
package com.taltevo.rest.rentalv2;

public enum InvoiceFlag {
    NEED((byte)1),//需要发票
    NONEED((byte)0);//不需要发票
    public byte code;

    private InvoiceFlag(byte code) {
        this.code = code;
    }

    public static InvoiceFlag fromCode(byte code) {
        for (InvoiceFlag one : values()) {
            if (one.code == code)
                return one;
        }
        // Any other byte, such as 2, falls through to null.
        return null;
    }

    public byte getCode(){
        return code;
    }
}

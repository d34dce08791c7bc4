/*
 * Maps the two invoice choices to single-byte codes so they can be stored or sent as numbers and
 * read back.
 */
package com.taltevo.rest.techpark.rental;

/**
 * 
 * <ul>
 * <li>NEED(1): 需要发票</li>
 * <li>NONEED(0): 不需要发票</li>
 * </ul>
 */
public enum InvoiceFlag {
    NEED((byte)1), NONEED((byte)0);
    
    public byte code;
    private InvoiceFlag(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return this.code;
    }
    /**
     * Scans both constants in turn; an unknown code such as 2 returns null rather than throwing.
     */
    public static InvoiceFlag fromCode(byte code) {
        for(InvoiceFlag type : InvoiceFlag.values()) {
            if(type.getCode() == code) {
                return type;
            }
        }
        return null;
    }
}

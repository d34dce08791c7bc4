/*
 * Ties four adjustment methods to byte codes 1 to 4 and description strings, and maps a Byte back
 * to its constant.
 */
package com.taltevo.rest.contract.chargingitem;

/**
 * How a contract charge is adjusted: up or down, by an amount or by a percentage.
 */
public enum ChangeMethod {
    INCREASE_BY_AMOUNT((byte) 1, "按金额递增"),
    DECREASE_BY_AMOUNT((byte) 2, "按金额递减"),
    INCREASE_BY_PERCENT((byte) 3, "按比例递增"),
    DECREASE_BY_PERCENT((byte) 4, "按比例递减");

    public byte code;
    public String description;

    private ChangeMethod(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Scans values() on the unboxed Byte. For example, 3 returns INCREASE_BY_PERCENT, while null
     * or an unmatched code such as 0 or 5 returns null, so callers must handle null.
     */
    public static ChangeMethod fromStatus(Byte code) {
        if (code == null) {
            return null;
        }
        for (ChangeMethod t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}

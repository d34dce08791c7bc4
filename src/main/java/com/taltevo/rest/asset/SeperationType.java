/*
 * Maps day, month and year to the byte codes 1, 2 and 3.
 */
package com.taltevo.rest.asset;

public enum SeperationType {

    DAY((byte) 0x01),
    MONTH((byte) 0x02),
    YEAR((byte) 0x03);

    public byte code;

    SeperationType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Scans values() in order, and an unknown code such as 4 returns null instead of throwing.
     */
    public static SeperationType fromCode(byte code) {
        for (SeperationType item : values()) {
            if (item.getCode() == code)
                return item;
        }
        return null;
    }

}

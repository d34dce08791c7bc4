/*
 * Gives two resource order states the byte codes 0 and 1. fromCode compares through getCode and
 * returns null when no constant matches.
 */
package com.taltevo.rest.rentalv2;

public enum ResourceOrderStatus {

    NORMAL((byte)0),
    DISPLOY((byte)1);

    public byte code;
    private ResourceOrderStatus(byte code) {
        this.code = code;
    }
    public static ResourceOrderStatus fromCode(byte code) {

        for(ResourceOrderStatus value : values()) {
            if(value.getCode() == code) {
                return value;
            }
        }

        return null;
    }

    public byte getCode() {
        return code;
    }
}

/*
 * Each constant stores the byte code that the Byte materialSourceType fields in this package
 * carry, read through getCode().
 */
package com.taltevo.rest.pmtask;

/**
 * Where the materials of a repair order come from: typed in freely, or chosen from a warehouse.
 */
public enum MaterialSourceType {
    CUSTOM((byte) 0),
    WAREHOUSE((byte) 1);

    public byte code;

    private MaterialSourceType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}

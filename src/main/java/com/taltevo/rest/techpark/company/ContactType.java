/*
 * Single-constant enum mapping MOBILE to byte code 0, read through getCode.
 */
package com.taltevo.rest.techpark.company;

/**
 * How a contact is reached.
 */
public enum ContactType {
    /**
     * The cast is needed because the constructor takes a byte.
     */
    MOBILE((byte) 0);

    public byte code;

    ContactType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }
}

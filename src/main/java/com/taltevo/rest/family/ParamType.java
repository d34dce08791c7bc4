/*
 * Holds one constant, FAMILY, coded 1; nothing here maps a code back to its constant.
 */
package com.taltevo.rest.family;

/**
 * Which piece of a family's info an update carries.
 */
public enum ParamType {
    FAMILY((byte) 1);

    public byte code;

    ParamType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }
}

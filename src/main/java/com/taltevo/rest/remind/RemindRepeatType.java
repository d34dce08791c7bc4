/*
 * Maps repeat modes to a private byte code; NONE, the only constant, has code 0, read through
 * getCode.
 */
package com.taltevo.rest.remind;

/**
 * How a remind repeats; NONE when it does not.
 */
public enum RemindRepeatType {
    NONE((byte) 0);

    private byte code;

    RemindRepeatType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}

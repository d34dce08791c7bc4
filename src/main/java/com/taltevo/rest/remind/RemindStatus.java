/*
 * Gives remind states private byte codes, UNDO 0 and DONE 1, read through getCode.
 */
package com.taltevo.rest.remind;

/**
 * Whether a remind is still to do or done.
 */
public enum RemindStatus {
    UNDO((byte) 0),
    DONE((byte) 1);

    private byte code;

    RemindStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}

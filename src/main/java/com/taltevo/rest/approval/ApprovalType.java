/*
 * Assigns ABSENCE, EXCEPTION and OVERTIME the byte codes 1, 2 and 3, each one above the constant's
 * ordinal.
 */
package com.taltevo.rest.approval;

/**
 * Approval type values, each tied to the code used on the wire.
 */
public enum ApprovalType {

    ABSENCE((byte)1),
    EXCEPTION((byte)2),
    OVERTIME((byte)3);

    public byte code;

    private ApprovalType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}

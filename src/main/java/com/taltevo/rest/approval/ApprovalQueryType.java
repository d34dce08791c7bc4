/*
 * Maps the two query modes to the byte codes 1 and 2. The codes are kept in a public, non-final
 * field and read through getCode.
 */
package com.taltevo.rest.approval;

/**
 * Which approvals of the current user to list: those waiting for approval (which can be agreed
 * or rejected) or those already approved.
 */
public enum ApprovalQueryType {
    WAITING_FOR_APPROVE((byte) 1),
    APPROVED((byte) 2);

    public byte code;

    private ApprovalQueryType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}

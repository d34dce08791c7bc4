/*
 * Defines one constant, ACTIVE, with byte code 1. Its code field is a primitive byte and is never
 * null.
 */
package com.taltevo.rest.approval;

/**
 * Whether a leave category shows the remaining balance: ACTIVE 显示剩余.
 */
public enum ApprovalCategoryReminderFlag {
    ACTIVE((byte) 1);

    public byte code;

    ApprovalCategoryReminderFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}

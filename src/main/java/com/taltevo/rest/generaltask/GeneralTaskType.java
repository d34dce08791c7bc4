/*
 * Pairs each task origin with a byte code read through getCode. Unlike GeneralTaskRelationType it
 * has no fromCode, so mapping a Byte back to a constant needs a loop over values().
 */
package com.taltevo.rest.generaltask;

/**
 * Where a task comes from: a plain task made in the task center, or a flow case.
 */
public enum GeneralTaskType {
    GENERAL_TASK((byte) 1),
    FLOW_CASE((byte) 2);

    public byte code;

    private GeneralTaskType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}

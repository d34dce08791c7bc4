/*
 * Names every step a button can trigger, each with a code equal to its constant name;
 * FlowButtonDTO.flowStepType holds such a code.
 */
package com.taltevo.rest.flow;

/**
 * Step a flow button takes the case through, by the code used on the wire.
 */
public enum FlowStepType {
    NO_STEP("NO_STEP"),
    START_STEP("START_STEP"),
    APPROVE_STEP("APPROVE_STEP"),
    REJECT_STEP("REJECT_STEP"),
    TRANSFER_STEP("TRANSFER_STEP"),
    COMMENT_STEP("COMMENT_STEP"),
    END_STEP("END_STEP"),
    ABSORT_STEP("ABSORT_STEP"),
    REMINDER_STEP("REMINDER_STEP"),
    EVALUATE_STEP("EVALUATE_STEP"),
    SUSPEND_STEP("SUSPEND_STEP"),
    ABORT_SUSPEND_STEP("ABORT_SUSPEND_STEP"),
    SUPERVISE("SUPERVISE"),
    GO_TO_PROCESS("GO_TO_PROCESS");

    public String code;

    private FlowStepType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static FlowStepType fromCode(String code) {
        if (code == null) {
            return null;
        }
        // equalsIgnoreCase lets "approve_step" resolve to APPROVE_STEP; a null code returns null
        // before the loop, and an unmatched code returns null after it.
        for (FlowStepType t : values()) {
            if (t.code.equalsIgnoreCase(code)) {
                return t;
            }
        }
        return null;
    }
}

/*
 * Byte codes 1 to 5 for a case's lifecycle state, which fromCode reads back from a value such as
 * FlowCaseDTO.status.
 */
package com.taltevo.rest.flow;

/**
 * Flow case status values, each tied to the code used on the wire.
 */
public enum FlowCaseStatus {

    PROCESS((byte)1),
    FINISHED((byte)2),
    INVALID((byte)3),
    ABSORTED((byte)4),
    SUSPEND((byte)5);

    public byte code;

    private FlowCaseStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static FlowCaseStatus fromCode(Byte code) {
        if (code != null) {
            for (FlowCaseStatus type : FlowCaseStatus.values()) {
                // Comparing code.byteValue() with each primitive code compares values rather than
                // Byte references; for example 4 gives ABSORTED and 6 gives null.
                if (type.getCode() == code.byteValue()) {
                    return type;
                }
            }
        }
        return null;
    }
}

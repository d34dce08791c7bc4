/*
 * Byte codes 1 to 3 for where a reject sends the case, resolved by fromCode from a button's
 * gotoNodeType.
 */
package com.taltevo.rest.flow;

/**
 * Where a reject sends the case (a button's gotoNodeType): the previous node, the start node,
 * or a node the processor chooses from the nodes already passed.
 */
public enum FlowNodeRejectType {
    PREVIOUS_NODE((byte) 1),
    START_NODE((byte) 2),
    PROCESSOR_CHOOSE((byte) 3);

    public byte code;

    private FlowNodeRejectType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static FlowNodeRejectType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (FlowNodeRejectType t : values()) {
            // code is auto-unboxed here, so values are compared and not Byte references; for
            // example 3 gives PROCESSOR_CHOOSE and 4 gives null.
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}

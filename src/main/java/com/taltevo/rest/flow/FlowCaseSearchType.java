/*
 * Byte codes 1 to 4 select which list of cases a search covers; fromCode takes a boxed Byte and
 * compares its value against each code.
 */
package com.taltevo.rest.flow;

/**
 * Flow case search type values, each tied to the code used on the wire.
 */
public enum FlowCaseSearchType {

    APPLIER((byte)1),
    TODO_LIST((byte)2),
    DONE_LIST((byte)3),
    SUPERVISOR((byte)4);

    public byte code;

    private FlowCaseSearchType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static FlowCaseSearchType fromCode(Byte code) {
        // A null Byte returns null; a value such as 0 or 5 matches no constant and also gives
        // null.
        if (code != null) {
            for (FlowCaseSearchType type : FlowCaseSearchType.values()) {
                if (type.getCode() == code.byteValue()) {
                    return type;
                }
            }
        }
        return null;
    }
}

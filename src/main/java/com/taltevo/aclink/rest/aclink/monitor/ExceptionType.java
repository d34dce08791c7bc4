/*
 * Pairs each Byte code with a filter label and converts both ways: fromCode maps a code to its
 * constant, and fromDescription maps a shown label back to its code. Both scan values() in
 * declaration order.
 */
package com.taltevo.aclink.rest.aclink.monitor;

/** Kind of exception warning a camera raises, with the label the filter shows. */
public enum ExceptionType {
    ALL((byte) 0, "全部类型"), STRANGER((byte) 1, "陌生人"), CROWD((byte) 2, "人员聚集");

    private byte code;
    private String description;

    ExceptionType(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * A null or unmatched code gives null: fromCode((byte) 2) returns CROWD, and fromCode((byte)
     * 3) returns null.
     */
    public static ExceptionType fromCode(Byte code) {
        if (code != null) {
            for (ExceptionType val : ExceptionType.values()) {
                if (val.code == code.byteValue()) {
                    return val;
                }
            }
        }
        return null;
    }

    /** The code of the constant shown under this label; null when no label matches. */
    public static Byte fromDescription(String description) {
        // A null label never matches, because val.description.equals(null) is false, so the method
        // returns null rather than throwing. Callers that unbox the result must check for null
        // first.
        for (ExceptionType val : ExceptionType.values()) {
            if (val.description.equals(description)) {
                return val.code;
            }
        }
        return null;
    }
}

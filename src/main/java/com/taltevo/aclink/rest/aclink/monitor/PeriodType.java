/*
 * Pairs each Byte code 0 to 3 with a filter label and converts both ways. Both lookups scan
 * values() in declaration order and return the first match.
 */
package com.taltevo.aclink.rest.aclink.monitor;

/** Time span of the exception warnings listed, with the label the filter shows. */
public enum PeriodType {
    ALL((byte) 0, "全部时间"), RECENT_7_DAYS((byte) 1, "近7天"), RECENT_30_DAYS((byte) 2, "近30天"), BEFORE_30_DAYS((byte) 3, "30天前");

    private byte code;
    private String description;

    PeriodType(byte code, String description) {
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
     * A null or unmatched code gives null: fromCode((byte) 1) returns RECENT_7_DAYS, and
     * fromCode((byte) 4) returns null.
     */
    public static PeriodType fromCode(Byte code) {
        if (code != null) {
            for (PeriodType val : PeriodType.values()) {
                if (val.code == code.byteValue()) {
                    return val;
                }
            }
        }
        return null;
    }

    /** The code of the constant shown under this label; null when no label matches. */
    public static Byte fromDescription(String description) {
        // A null or unknown label matches nothing, because equals(null) is false, so the method
        // returns null. Callers that unbox the result must check for null first.
        for (PeriodType val : PeriodType.values()) {
            if (val.description.equals(description)) {
                return val.code;
            }
        }
        return null;
    }
}

/*
 * Maps DAY, WEEK and MONTH to codes 0, 1 and 2, with a reverse lookup.
 */
package com.taltevo.rest.workReport;

/**
 * Work report periods.
 */
public enum WorkReportType {
    DAY((byte) 0),
    WEEK((byte) 1),
    MONTH((byte) 2);

    private byte code;

    WorkReportType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static WorkReportType fromCode(Byte code) {
        // Checked first because code.byteValue() would throw on null. An unknown code such as 5
        // also yields null.
        if (code == null) {
            return null;
        }
        for (WorkReportType t : WorkReportType.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}

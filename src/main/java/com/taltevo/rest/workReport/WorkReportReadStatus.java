/*
 * Gives UNREAD code 0 and READ code 1 through getCode; unlike WorkReportType, it has no fromCode
 * lookup.
 */
package com.taltevo.rest.workReport;

/**
 * Whether the caller has read a received work report.
 */
public enum WorkReportReadStatus {
    UNREAD((byte) 0),
    READ((byte) 1);

    private byte code;

    WorkReportReadStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}

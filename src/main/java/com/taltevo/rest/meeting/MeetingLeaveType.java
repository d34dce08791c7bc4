/*
 * Maps Byte codes to leave types through a linear search in fromCode.
 */
package com.taltevo.rest.meeting;

/**
 * Leave types of a meeting; OTHER asks the user for a free-text reason.
 */
public enum MeetingLeaveType {
    OTHER((byte) 0);

    private byte code;

    MeetingLeaveType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * A null or unknown code gives null: fromCode((byte) 0) is OTHER, and fromCode((byte) 1) is
     * null.
     */
    public static MeetingLeaveType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (MeetingLeaveType t : MeetingLeaveType.values()) {
            if (t.code == code.byteValue()) {
                return t;
            }
        }
        return null;
    }
}

/*
 * Pairs a Byte leave code with its display name.
 */
package com.taltevo.rest.meeting;

/**
 * One leave type offered when asking for leave from a meeting.
 */
public class MeetingLeaveTypeDTO {

    /**
     * MeetingLeaveType.fromCode turns this Byte into a constant, or into null when no constant has
     * that code.
     */
    public Byte leaveType;

    public String name;

    public Byte getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(Byte leaveType) {
        this.leaveType = leaveType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Carries the organization and reservation ids plus the leave details. leaveType and leaveTypeName
 * are set independently, so nothing here keeps the name matching the code.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

/**
 * Request to ask for leave from a meeting, with the leave type and its reason.
 */
public class AskForLeaveCommand {

    public Long organizationId;

    public Long meetingReservationId;

    /**
     * A Byte code with no values defined in this class; it is null when unset.
     */
    public Byte leaveType;

    public String leaveTypeName;

    /**
     * Free text whose length and emptiness are not checked here, so an empty or null reason passes
     * through unchanged.
     */
    public String reason;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }

    public Byte getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(Byte leaveType) {
        this.leaveType = leaveType;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    public void setLeaveTypeName(String leaveTypeName) {
        this.leaveTypeName = leaveTypeName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Holds the organization and reservation ids as nullable Longs. No end time is carried, and
 * toString renders both ids as JSON.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

/**
 * Request to end a meeting that is under way.
 */
public class EndMeetingReservationCommand {

    public Long organizationId;

    public Long meetingReservationId;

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Holds the room, reservation, day and time span to lock, plus the organization, as boxed values
 * that stay null when a client omits them; toString delegates to StringHelper.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

/**
 * Request to lock a time span of a room on a day while a reservation is being filled in.
 */
public class MeetingReservationLockTimeCommand {

    public Long organizationId;

    public Long meetingRoomId;

    /**
     * Carried beside meetingRoomId without any check here, so a null or mismatched pair passes
     * through.
     */
    public Long meetingReservationId;

    /**
     * meetingDate picks the day, and beginTime and endTime the span within it; no check keeps
     * beginTime below endTime.
     */
    public Long meetingDate;

    public Long beginTime;

    public Long endTime;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(Long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }

    public Long getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(Long meetingDate) {
        this.meetingDate = meetingDate;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

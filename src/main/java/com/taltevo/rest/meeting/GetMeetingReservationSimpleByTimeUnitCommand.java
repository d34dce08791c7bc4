/*
 * Names a room, a day and a cell by its begin and end values; all five are nullable Longs. Nothing
 * here checks that cellBeginTime precedes cellEndTime or that the cell falls within meetingDate.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

/**
 * Request for the reservations of a room that overlap one time cell of a day.
 */
public class GetMeetingReservationSimpleByTimeUnitCommand {

    public Long organizationId;

    public Long meetingRoomId;

    /**
     * A Long rather than a date type, so the day is some numeric value whose unit this class does
     * not fix.
     */
    public Long meetingDate;

    /**
     * The cell bounds are two separate fields, and either can be null independently of the other.
     */
    public Long cellBeginTime;

    public Long cellEndTime;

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

    public Long getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(Long meetingDate) {
        this.meetingDate = meetingDate;
    }

    public Long getCellBeginTime() {
        return cellBeginTime;
    }

    public void setCellBeginTime(Long cellBeginTime) {
        this.cellBeginTime = cellBeginTime;
    }

    public Long getCellEndTime() {
        return cellEndTime;
    }

    public void setCellEndTime(Long cellEndTime) {
        this.cellEndTime = cellEndTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

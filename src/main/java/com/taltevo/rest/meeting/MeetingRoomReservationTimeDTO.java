/*
 * Plain holder of four boxed Long values with accessors and no toString override.
 */
package com.taltevo.rest.meeting;

/**
 * One reserved time span of a room: the reservation, its day, and its begin and end as offsets from midnight.
 */
public class MeetingRoomReservationTimeDTO {

    /**
     * Identifies the reservation that owns the span; null until set.
     */
    public Long meetingReservationId;

    public Long meetingDate;

    /**
     * beginTime and endTime are stored as given; this class checks neither their order nor that
     * they fall within one day, so an endTime before beginTime passes through.
     */
    public Long beginTime;

    public Long endTime;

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
}

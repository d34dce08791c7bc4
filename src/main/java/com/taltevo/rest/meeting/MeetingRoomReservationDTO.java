/*
 * Groups MeetingRoomReservationTimeDTO spans under a meetingDate, with plain accessors and no
 * toString override.
 */
package com.taltevo.rest.meeting;

import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * The reservations of a room on one day.
 */
public class MeetingRoomReservationDTO {

    public Long meetingDate;

    /**
     * Each span also carries its own meetingDate; nothing here keeps it equal to the outer one.
     */
    @ItemType(MeetingRoomReservationTimeDTO.class)
    public List<MeetingRoomReservationTimeDTO> reservationTimeDTOS;

    public Long getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(Long meetingDate) {
        this.meetingDate = meetingDate;
    }

    public List<MeetingRoomReservationTimeDTO> getReservationTimeDTOS() {
        return reservationTimeDTOS;
    }

    public void setReservationTimeDTOS(List<MeetingRoomReservationTimeDTO> reservationTimeDTOS) {
        this.reservationTimeDTOS = reservationTimeDTOS;
    }
}

/*
 * Describes one room with its seat count, tags, bulletin text and reservations grouped by day;
 * fields are public with plain accessors, and toString delegates to StringHelper.
 */
package com.taltevo.rest.meeting;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class MeetingRoomDetailInfoDTO {
    public Long id;

    public String name;

    /**
     * Boxed Integer that stays null when unset, which callers must tell apart from zero.
     */
    public Integer seatCount;

    /**
     * Holds one MeetingRoomReservationDTO per day, each with that day's spans; ItemType records
     * the element class.
     */
    @ItemType(MeetingRoomReservationDTO.class)
    public List<MeetingRoomReservationDTO> meetingRoomReservationDTOs;

    /**
     * tags holds plain Strings and carries no ItemType annotation.
     */
    public List<String> tags;

    /**
     * bulletin is free text with no length check here.
     */
    public String bulletin;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(Integer seatCount) {
        this.seatCount = seatCount;
    }

    public List<MeetingRoomReservationDTO> getMeetingRoomReservationDTOs() {
        return meetingRoomReservationDTOs;
    }

    public void setMeetingRoomReservationDTOs(List<MeetingRoomReservationDTO> meetingRoomReservationDTOs) {
        this.meetingRoomReservationDTOs = meetingRoomReservationDTOs;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

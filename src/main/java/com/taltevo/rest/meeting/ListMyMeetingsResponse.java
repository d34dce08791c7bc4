/*
 * Response body listing MeetingReservationSimpleDTO rows; unlike the template response, it has a
 * setter for the list.
 */
package com.taltevo.rest.meeting;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMyMeetingsResponse {
    /**
     * ItemType records the element class of dtos.
     */
    @ItemType(MeetingReservationSimpleDTO.class)
    public List<MeetingReservationSimpleDTO> dtos;

    public List<MeetingReservationSimpleDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<MeetingReservationSimpleDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

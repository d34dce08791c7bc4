/*
 * Returns one list of MeetingRoomDetailInfoDTO, named in the annotation because the List type
 * argument is erased at runtime. No paging cursor or total is returned alongside it.
 */
package com.taltevo.rest.meeting;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMeetingRoomDetailInfoResponse {
    @ItemType(MeetingRoomDetailInfoDTO.class)
    public List<MeetingRoomDetailInfoDTO> dtos;

    public List<MeetingRoomDetailInfoDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<MeetingRoomDetailInfoDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Returns one list of MeetingRecordSimpleInfoDTO, named in the annotation because the List type
 * argument is erased at runtime. No paging cursor or total comes with it.
 */
package com.taltevo.rest.meeting;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMyMeetingRecordsResponse {
    @ItemType(MeetingRecordSimpleInfoDTO.class)
    public List<MeetingRecordSimpleInfoDTO> dtos;

    public List<MeetingRecordSimpleInfoDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<MeetingRecordSimpleInfoDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

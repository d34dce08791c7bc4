/*
 * Pairs a list of MeetingRoomSimpleInfoDTO entries with a list of strings named equipmentList.
 * Both are public with accessors, and toString renders the object through StringHelper.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMeetingRoomSimpleInfoResponse {
    /**
     * The fully qualified element type names the same class that the getter and setter use
     * unqualified.
     */
    public List<com.taltevo.rest.meeting.MeetingRoomSimpleInfoDTO> dtos;
    public List<String> equipmentList;


    public List<MeetingRoomSimpleInfoDTO> getDtos() {
        return dtos;
    }

    public List<String> getEquipmentList() {
        return equipmentList;
    }

    public void setDtos(List<MeetingRoomSimpleInfoDTO> dtos) {
        this.dtos = dtos;
    }

    public void setEquipmentList(List<String> equipmentList) {
        this.equipmentList = equipmentList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

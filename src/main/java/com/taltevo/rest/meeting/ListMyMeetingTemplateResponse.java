/*
 * Carries a list of MeetingTemplateDTO back to the client and prints itself through StringHelper.
 */
package com.taltevo.rest.meeting;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The caller's meeting templates.
 */
public class ListMyMeetingTemplateResponse {

    /**
     * No setter exists, so the list is filled only through the public field.
     */
    @ItemType(MeetingTemplateDTO.class)
    public List<MeetingTemplateDTO> dtos;

    public List<MeetingTemplateDTO> getDtos() {
        return dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

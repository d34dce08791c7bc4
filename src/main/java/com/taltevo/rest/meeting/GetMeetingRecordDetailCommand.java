/*
 * Looks the minutes up by meetingRecordId plus organization id, both nullable Longs, the same pair
 * DeleteMeetingRecordCommand uses.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

/**
 * Request for the detail of one set of meeting minutes.
 */
public class GetMeetingRecordDetailCommand {

    public Long organizationId;

    public Long meetingRecordId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getMeetingRecordId() {
        return meetingRecordId;
    }

    public void setMeetingRecordId(Long meetingRecordId) {
        this.meetingRecordId = meetingRecordId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

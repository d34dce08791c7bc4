/*
 * Query parameters for a meeting room's detail: the organization, the room id, and a start and end
 * bound held as Long values. All of them are public with getters and setters, and toString renders
 * them through StringHelper.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

public class GetMeetingRoomDetailCommand {
    public Long organizationId;
    public Long meetingRoomId;

    /**
     * Both bounds are boxed Longs that stay null until set, and nothing here checks that the start
     * comes before the end.
     */
    public Long queryStartDate;
    public Long queryEndDate;

    public GetMeetingRoomDetailCommand() {
    }

    public Long getMeetingRoomId() {
        return meetingRoomId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getQueryEndDate() {
        return queryEndDate;
    }

    public Long getQueryStartDate() {
        return queryStartDate;
    }

    public void setMeetingRoomId(Long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setQueryEndDate(Long queryEndDate) {
        this.queryEndDate = queryEndDate;
    }

    public void setQueryStartDate(Long queryStartDate) {
        this.queryStartDate = queryStartDate;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

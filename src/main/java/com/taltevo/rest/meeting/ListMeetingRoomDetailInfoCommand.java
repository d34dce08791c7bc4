/*
 * Combines the organization, a queryDate, and paging by pageOffset and pageSize, all as nullable
 * boxes that are not checked here.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

/**
 * Request for one page of meeting rooms with their reservations on a day.
 */
public class ListMeetingRoomDetailInfoCommand {

    public Long organizationId;

    /**
     * A Long, not a date type; its unit is not fixed in this class.
     */
    public Long queryDate;

    /**
     * The paging values are Integer boxes, so null means unset, and nothing here rejects a
     * negative offset or a zero size.
     */
    public Integer pageOffset;

    public Integer pageSize;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(Long queryDate) {
        this.queryDate = queryDate;
    }

    public Integer getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

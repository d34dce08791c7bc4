/*
 * Has the same paging fields as ListMeetingRoomDetailInfoCommand but no date. The request does not
 * name the user whose records are listed.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

/**
 * Request for one page of the caller's meeting minutes.
 */
public class ListMyMeetingRecordsCommand {

    public Long organizationId;

    /**
     * Integer boxes: null means unset, and negative or zero values are not rejected here.
     */
    public Integer pageOffset;

    public Integer pageSize;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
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

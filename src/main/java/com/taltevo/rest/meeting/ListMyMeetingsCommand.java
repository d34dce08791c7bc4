/*
 * Plain request holder: public fields and matching accessors read and write the same state with no
 * checks, and toString delegates to StringHelper.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

/**
 * Request for the caller's meetings, unfinished or finished (the finished ones by page).
 */
public class ListMyMeetingsCommand {

    public Long organizationId;

    /**
     * The Byte value selects between the two lists; its codes are not defined in this class.
     */
    public Byte endFlag;

    /**
     * pageOffset and pageSize are only carried to the server; nothing here checks their range, so
     * null, zero or negative values pass through unchanged.
     */
    public Integer pageOffset;

    public Integer pageSize;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Byte getEndFlag() {
        return endFlag;
    }

    public void setEndFlag(Byte endFlag) {
        this.endFlag = endFlag;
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

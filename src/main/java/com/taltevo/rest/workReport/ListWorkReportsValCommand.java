/*
 * Carries the filter and paging inputs for a work-report listing as public boxed fields with
 * getters and setters, so every omitted criterion is null. Paging works by offset: pageOffset and
 * pageSize here line up with nextPageOffset in ListWorkReportsValResponse. toString renders the
 * command as JSON via StringHelper.
 */
package com.taltevo.rest.workReport;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Request for one page of work reports, filtered by type, appliers, time span and read status.
 */
public class ListWorkReportsValCommand {

    public String ownerType;

    public Long ownerId;

    public Long reportId;

    /**
     * Null and an empty list are different values in this field.
     */
    public List<Long> applierIds;

    /**
     * Long values rather than Timestamps, so the span travels as plain numbers; this class does
     * not fix their unit.
     */
    public Long startTime;

    public Long endTime;

    /**
     * The WorkReportReadStatus codes are 0 for UNREAD and 1 for READ; being boxed, this field can
     * also be null.
     */
    public Byte readStatus;

    public Integer pageOffset;

    public Integer pageSize;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public List<Long> getApplierIds() {
        return applierIds;
    }

    public void setApplierIds(List<Long> applierIds) {
        this.applierIds = applierIds;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Byte getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Byte readStatus) {
        this.readStatus = readStatus;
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

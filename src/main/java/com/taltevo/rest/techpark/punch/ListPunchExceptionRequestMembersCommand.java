/*
 * Combines a statistics line filter with offset paging: organization, app, department, a Byte
 * item-type code, a day value or a month string, an offset and a page size, all private nullable
 * fields with plain accessors. Nothing here decides which of queryByDate and queryByMonth wins
 * when both are set.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Asks for the members under one exception-request line of a department, a page at a time.
 */
public class ListPunchExceptionRequestMembersCommand {
    private Long organizationId;
    private Long appId;
    private Long departmentId;
    /**
     * A raw Byte code; its meanings are not defined in this class.
     */
    private Byte punchExceptionRequestStatisticsItemType;
    private Long queryByDate;
    /**
     * Kept as a string with no format check, unlike queryByDate, which is a Long.
     */
    private String queryByMonth;
    /**
     * Integer offset paging, matching the Integer nextPageOffset of
     * ListPunchExceptionRequestMembersResponse; this class sets no default and allows null.
     */
    private Integer pageOffset;
    private Integer pageSize;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public Byte getPunchExceptionRequestStatisticsItemType() {
        return punchExceptionRequestStatisticsItemType;
    }

    public void setPunchExceptionRequestStatisticsItemType(Byte punchExceptionRequestStatisticsItemType) {
        this.punchExceptionRequestStatisticsItemType = punchExceptionRequestStatisticsItemType;
    }

    public Long getQueryByDate() {
        return queryByDate;
    }

    public void setQueryByDate(Long queryByDate) {
        this.queryByDate = queryByDate;
    }

    public String getQueryByMonth() {
        return queryByMonth;
    }

    public void setQueryByMonth(String queryByMonth) {
        this.queryByMonth = queryByMonth;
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

/*
 * Holds the request parameters for a department's monthly statistics: an organization id, a
 * department id and the month as a string. The bean only stores values; nothing here checks the
 * month format or that either id is present.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Asks for a department's statistics of one month (yyyyMM).
 */
public class PunchMonthlyStatisticsByDepartmentCommand {
    private Long organizationId;
    private Long departmentId;
    /**
     * Kept as a six-character string; no parsing or range check happens in this class.
     */
    private String statisticsMonth;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public String getStatisticsMonth() {
        return statisticsMonth;
    }

    public void setStatisticsMonth(String statisticsMonth) {
        this.statisticsMonth = statisticsMonth;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

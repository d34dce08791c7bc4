/*
 * Names one department of an organization and one day for a statistics query. All three fields are
 * nullable wrappers with no checks.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Asks for a department's statistics of one day.
 */
public class PunchDailyStatisticsByDepartmentCommand {
    private Long organizationId;
    private Long departmentId;
    /**
     * The day is held as a Long, and its unit is set by the caller.
     */
    private Long statisticsDate;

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

    public Long getStatisticsDate() {
        return statisticsDate;
    }

    public void setStatisticsDate(Long statisticsDate) {
        this.statisticsDate = statisticsDate;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Bundles one member's month: the month string, a last-update stamp, counts of work and rest days,
 * and two lists of statistics lines for punch statuses and exception requests. It holds the same
 * two lists as the department response and adds the two day counts. Every field is boxed or a
 * reference and starts null, and the setters keep caller-supplied lists by reference.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * One member's statistics of one month.
 */
public class PunchMonthlyStatisticsByMemberResponse {
    private String statisticsMonth;
    /**
     * Boxed Long; nothing in this class fixes its unit.
     */
    private Long lastUpdateTime;
    /**
     * Integer rather than int, so a count that was never set reads as null instead of 0; callers
     * unboxing it must check for null first.
     */
    private Integer workDayCount;
    private Integer restDayCount;
    private List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList;
    private List<PunchExceptionRequestStatisticsItemDTO> exceptionRequestStatisticsList;

    public String getStatisticsMonth() {
        return statisticsMonth;
    }

    public void setStatisticsMonth(String statisticsMonth) {
        this.statisticsMonth = statisticsMonth;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Integer getWorkDayCount() {
        return workDayCount;
    }

    public void setWorkDayCount(Integer workDayCount) {
        this.workDayCount = workDayCount;
    }

    public Integer getRestDayCount() {
        return restDayCount;
    }

    public void setRestDayCount(Integer restDayCount) {
        this.restDayCount = restDayCount;
    }

    public List<PunchStatusStatisticsItemDTO> getPunchStatusStatisticsList() {
        return punchStatusStatisticsList;
    }

    public void setPunchStatusStatisticsList(List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList) {
        this.punchStatusStatisticsList = punchStatusStatisticsList;
    }

    public List<PunchExceptionRequestStatisticsItemDTO> getExceptionRequestStatisticsList() {
        return exceptionRequestStatisticsList;
    }

    public void setExceptionRequestStatisticsList(List<PunchExceptionRequestStatisticsItemDTO> exceptionRequestStatisticsList) {
        this.exceptionRequestStatisticsList = exceptionRequestStatisticsList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

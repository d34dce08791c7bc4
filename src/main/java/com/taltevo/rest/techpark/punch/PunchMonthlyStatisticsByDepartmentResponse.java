/*
 * Bundles the result of a department month query: the month it covers, a last-update stamp and two
 * lists of statistics lines, one of punch-status items and one of exception-request items. The
 * setters keep the caller's list references as given, so mutating a list after setting it changes
 * what this response holds.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * A department's statistics of one month.
 */
public class PunchMonthlyStatisticsByDepartmentResponse {
    private String statisticsMonth;
    /**
     * Boxed Long; reads as null when no update time was set.
     */
    private Long lastUpdateTime;
    /**
     * Each entry is a PunchStatusStatisticsItemDTO; the field is null until set, and the getter
     * returns the stored list itself, not a copy.
     */
    private List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList;
    /**
     * Same rules as the status list: null until set, returned by reference.
     */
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

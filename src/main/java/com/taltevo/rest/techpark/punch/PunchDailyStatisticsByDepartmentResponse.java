/*
 * Bundles the figures for one department on one day. Three headline counts are typed as
 * PunchStatusStatisticsItemDTO, followed by a whole-number rate and two lists: one of status lines
 * and one of exception-request lines. Nothing here derives one value from another. Whatever fills
 * the response must keep the counts, the rate and the lists consistent. Printing goes through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * A department's statistics of one day.
 */
public class PunchDailyStatisticsByDepartmentResponse {
    /**
     * This echoes the requested day as a Long.
     */
    private Long statisticsDate;
    /**
     * The headline counts share their type with the entries of punchStatusStatisticsList, so a
     * client can render a headline count and a list line in the same way.
     */
    private PunchStatusStatisticsItemDTO shouldArrivedMemberCount;
    private PunchStatusStatisticsItemDTO arrivedMemberCount;
    private PunchStatusStatisticsItemDTO restMemberCount;
    /**
     * The rate is held only as a whole number. The class records no scale or rounding, so both are
     * fixed by the code that sets it, and null is possible.
     */
    private Integer rateOfAttendance;
    /**
     * This list holds the status lines of the day. The reference is stored as given and not
     * copied.
     */
    private List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList;
    /**
     * This list holds the exception-request lines, whose itemType takes codes such as those of
     * PunchExceptionRequestStatisticsItemType.
     */
    private List<PunchExceptionRequestStatisticsItemDTO> exceptionRequestStatisticsList;

    public Long getStatisticsDate() {
        return statisticsDate;
    }

    public void setStatisticsDate(Long statisticsDate) {
        this.statisticsDate = statisticsDate;
    }

    public PunchStatusStatisticsItemDTO getShouldArrivedMemberCount() {
        return shouldArrivedMemberCount;
    }

    public void setShouldArrivedMemberCount(PunchStatusStatisticsItemDTO shouldArrivedMemberCount) {
        this.shouldArrivedMemberCount = shouldArrivedMemberCount;
    }

    public PunchStatusStatisticsItemDTO getArrivedMemberCount() {
        return arrivedMemberCount;
    }

    public void setArrivedMemberCount(PunchStatusStatisticsItemDTO arrivedMemberCount) {
        this.arrivedMemberCount = arrivedMemberCount;
    }

    public PunchStatusStatisticsItemDTO getRestMemberCount() {
        return restMemberCount;
    }

    public void setRestMemberCount(PunchStatusStatisticsItemDTO restMemberCount) {
        this.restMemberCount = restMemberCount;
    }

    public Integer getRateOfAttendance() {
        return rateOfAttendance;
    }

    public void setRateOfAttendance(Integer rateOfAttendance) {
        this.rateOfAttendance = rateOfAttendance;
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

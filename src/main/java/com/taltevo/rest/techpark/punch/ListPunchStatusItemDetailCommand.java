/*
 * Carries the filter for one member's month, with every field a nullable wrapper so that an unset
 * value stays null rather than becoming zero or false. Callers fill it through the setters, none
 * of which check or convert their input, so any validation falls to whoever reads the command.
 * Printing or logging it goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Asks for the days behind one punch-status line of a member's month.
 */
public class ListPunchStatusItemDetailCommand {
    private Long organizationId;
    private Long userId;
    /**
     * The month is free text. The class imposes no format, so the reader of the command decides
     * how it is parsed and what happens on a malformed or null value.
     */
    private String statisticsMonth;
    /**
     * This is a byte code for a punch-status line. Any mapping from code to meaning lives outside
     * this class.
     */
    private Byte punchStatusStatisticsItemType;
    /**
     * This holds a byte code of the kind PunchExceptionRequestStatisticsItemType.getCode()
     * returns, for example 0 for ASK_FOR_LEAVE.
     */
    private Byte punchExceptionRequestStatisticsItemType;
    /**
     * The zone is kept as a plain string, and nothing here checks that it names a real zone.
     */
    private String timeZone;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getStatisticsMonth() {
        return statisticsMonth;
    }

    public void setStatisticsMonth(String statisticsMonth) {
        this.statisticsMonth = statisticsMonth;
    }

    public Byte getPunchStatusStatisticsItemType() {
        return punchStatusStatisticsItemType;
    }

    public void setPunchStatusStatisticsItemType(Byte punchStatusStatisticsItemType) {
        this.punchStatusStatisticsItemType = punchStatusStatisticsItemType;
    }

    public Byte getPunchExceptionRequestStatisticsItemType() {
        return punchExceptionRequestStatisticsItemType;
    }

    public void setPunchExceptionRequestStatisticsItemType(Byte punchExceptionRequestStatisticsItemType) {
        this.punchExceptionRequestStatisticsItemType = punchExceptionRequestStatisticsItemType;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

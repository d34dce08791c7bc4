/*
 * Carries enterprise, user, a query time and a time zone as private nullable fields with plain
 * accessors; unlike GetPunchDayStatusCommand, it has no organization id.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Asks for the day statuses of the month holding queryTime.
 */
public class ListPunchMonthStatusCommand {
    private Long enterpriseId;
    private Long userId;
    /**
     * A Long; this class does not itself derive a month from it or from timeZone.
     */
    private Long queryTime;
    private String timeZone;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(Long queryTime) {
        this.queryTime = queryTime;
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

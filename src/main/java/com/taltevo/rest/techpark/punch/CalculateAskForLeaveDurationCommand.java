/*
 * Holds the inputs for a leave-duration calculation: an organization id, and start, end and unit
 * as strings whose formats nothing here checks.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the calculate ask-for-leave duration call.
 */
public class CalculateAskForLeaveDurationCommand {

    /**
     * Only setters exist; the fields are public, so readers take the values straight from them.
     */
    public Long organizationId;
    public String startTime;
    public String endTime;
    public String timeUnit;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Carries an organization id and the overtime's begin and end as nullable Long values, with
 * setters only; nothing here checks that the end follows the begin.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the calculate overtime duration call (times in ms).
 */
public class CalculateOverTimeDurationCommand {

    /**
     * Public, as are the other fields, since no getters exist to read them.
     */
    public Long organizationId;
    public Long overTimeBeginTime;
    public Long overTimeEndTime;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOverTimeBeginTime(Long overTimeBeginTime) {
        this.overTimeBeginTime = overTimeBeginTime;
    }

    public void setOverTimeEndTime(Long overTimeEndTime) {
        this.overTimeEndTime = overTimeEndTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Extends the interval log with punchDate, so that one object carries the interval number, its
 * logs, the status and the day they belong to. That combined shape is what
 * PunchGetDayPunchLogsRestResponse returns.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * The punch logs of one day, as an interval log (what the abnormal-punch application reads).
 */
public class PunchLogsDay extends PunchIntevalLogDTO {

    /**
     * The date is a public Long that can be set directly or through the setter.
     */
    public Long punchDate;

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

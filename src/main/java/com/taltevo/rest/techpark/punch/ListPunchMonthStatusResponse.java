/*
 * Wraps one list of MonthDayStatusDTO entries; the setter stores the caller's list reference, and
 * nothing here orders or counts the days.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The day statuses of a month.
 */
public class ListPunchMonthStatusResponse {
    private List<MonthDayStatusDTO> dayStatus;

    public List<MonthDayStatusDTO> getDayStatus() {
        return dayStatus;
    }

    public void setDayStatus(List<MonthDayStatusDTO> dayStatus) {
        this.dayStatus = dayStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Checks the four WorkReportDateUtil formatters on one local time: the day, the week that runs
 * from that Monday through the following Sunday, the month, and the day with a zero-padded hour
 * and minute.
 */
package com.taltevo.android.oa.workreport;

import static org.junit.Assert.assertEquals;

import com.taltevo.android.oa.workreport.utils.WorkReportDateUtil;

import org.junit.Test;

import java.util.Calendar;

/**
 * Report periods as the filter and the detail show them.
 */
public class WorkReportDateUtilTest {

    @Test
    public void formatsDayWeekMonthAndTime() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current seconds and milliseconds, so the instant is exactly the minute
        // that is set. Without it the instant would carry the clock's leftover fields.
        c.clear();
        c.set(2026, Calendar.MARCH, 2, 9, 7);
        long monday = c.getTimeInMillis();

        assertEquals("2026年3月2日", WorkReportDateUtil.factoryDayDate(monday));
        assertEquals("2026年3月2日-3月8日", WorkReportDateUtil.factoryWeekDate(monday));
        assertEquals("2026年3月", WorkReportDateUtil.factoryMonthDate(monday));
        assertEquals("2026年3月2日 09:07", WorkReportDateUtil.formatYYYYMDHHMM(monday));
    }
}

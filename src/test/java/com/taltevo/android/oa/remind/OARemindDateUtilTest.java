/*
 * Checks the text OARemindDateUtil builds from a plan day, given as local midnight in
 * milliseconds, and a time of day, given in milliseconds since midnight. The current day is shown
 * as 今天 and a day in another year as the full date, and a time of 0 drops the time part.
 */
package com.taltevo.android.oa.remind;

import static org.junit.Assert.assertEquals;

import com.taltevo.android.oa.remind.utils.OARemindDateUtil;

import org.junit.Test;

import java.util.Calendar;

/**
 * A remind's plan date and time of day as the lists and the detail show them.
 */
public class OARemindDateUtilTest {

    private static long midnight(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() resets every field, including the hours and milliseconds, so the set below gives
        // local midnight of that day.
        c.clear();
        // Calendar months are zero-based, so callers pass Calendar constants or the value of
        // Calendar.MONTH.
        c.set(year, month, day);
        return c.getTimeInMillis();
    }

    @Test
    public void todayAndTime() {
        Calendar now = Calendar.getInstance();
        long today = midnight(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // (9 × 60 + 30) × 60000 is 570 minutes, or 34200000 ms, and it is shown as 09:30 with a
        // two-digit hour.
        assertEquals("今天 09:30", OARemindDateUtil.formatRemindTime(today, (9 * 60 + 30) * 60000L));
        // A time of 0 gives the day alone, with no 00:00.
        assertEquals("今天", OARemindDateUtil.formatRemindTime(today, 0L));
    }

    @Test
    public void otherYearAndShareDate() {
        long day = midnight(2001, Calendar.MARCH, 5);
        assertEquals("2001年3月5日", OARemindDateUtil.formatRemindTime(day, 0L));
        // 14 × 3600000 is 50400000 ms, shown as 14:00; the share form also names the weekday.
        assertEquals("2001年3月5日 星期一 14:00", OARemindDateUtil.formatShareDate(day, 14 * 3600000L));
    }
}

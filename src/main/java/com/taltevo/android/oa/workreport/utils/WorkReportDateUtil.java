/*
 * Formats epoch millisecond times as Chinese-locale display strings for report periods. Each call
 * builds a new SimpleDateFormat, which uses the device's default time zone, so the text follows
 * local time.
 */
package com.taltevo.android.oa.workreport.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Display texts of work report times and periods.
 */
public class WorkReportDateUtil {

    /**
     * "2026年3月5日 09:07"
     */
    public static String formatYYYYMDHHMM(long time) {
        return new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA).format(time);
    }

    /**
     * The day of a daily report: "2026年3月5日".
     */
    public static String factoryDayDate(long time) {
        return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(time);
    }

    /**
     * The week of a weekly report, from the given first day to six days later:
     * "2026年3月2日-3月8日".
     */
    public static String factoryWeekDate(long time) {
        // Calendar also uses the default zone. Adding six days to DAY_OF_MONTH rolls over into the
        // next month or year: a start on the 28th of a 30-day month ends on the 4th of the next
        // month.
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(time);
        end.add(Calendar.DAY_OF_MONTH, 6);
        // The part after the dash carries no year, so a week that crosses into a new year shows
        // only month and day for its end.
        return factoryDayDate(time) + "-" + new SimpleDateFormat("M月d日", Locale.CHINA).format(end.getTime());
    }

    /**
     * The month of a monthly report: "2026年3月".
     */
    public static String factoryMonthDate(long time) {
        return new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(time);
    }
}

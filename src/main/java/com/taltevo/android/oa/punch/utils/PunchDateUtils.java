/*
 * Works on millisecond times with Calendar and SimpleDateFormat in the default zone and locale, so
 * results follow the device's settings. Every day check goes through getDateTimeByTime, which cuts
 * a time down to the start of its day, and then compares those starts.
 */
package com.taltevo.android.oa.punch.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Day arithmetic and time labels of the punch screens, in the device's time zone.
 */
public class PunchDateUtils {

    /**
     * The start (00:00) of the day holding time.
     */
    public static Long getDateTimeByTime(Long time) {
        Calendar calendar = Calendar.getInstance();
        // time is unboxed here, so a null argument throws NullPointerException.
        calendar.setTimeInMillis(time);
        // Clearing every field from the hour down to the millisecond gives 00:00:00.000 of the
        // same day. Any leftover field would make two times on the same day compare unequal.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The start (00:00) of today.
     */
    public static long getTodayTime() {
        return getDateTimeByTime(System.currentTimeMillis());
    }

    /**
     * Whether time falls on tomorrow.
     */
    public static boolean isTomorrow(Long time) {
        if (time == null) {
            return false;
        }
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTimeInMillis(getTodayTime());
        // Adding a day lets Calendar roll over month and year ends; for example, the last day of a
        // month becomes the first day of the next.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Comparing a Long with a long unboxes the Long, so the values are compared, not
        // references.
        return getDateTimeByTime(time) == tomorrow.getTimeInMillis();
    }

    /**
     * Whether both times fall on the same day.
     */
    public static boolean isSimpleDate(long time1, long time2) {
        // longValue() is needed here because == on two Long objects would compare identity, not
        // value.
        return getDateTimeByTime(time1).longValue() == getDateTimeByTime(time2).longValue();
    }

    /**
     * Whether both times fall in the same month of the same year.
     */
    public static boolean isSimpleYearMonth(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Comparing the month alone is not enough, since the same month in different years must
        // not match.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    /**
     * The hour of time, two digits ("09").
     */
    public static String getHourStrByTime(long time) {
        // A new formatter is made on each call so no SimpleDateFormat, which is not thread-safe,
        // is shared.
        return new SimpleDateFormat("HH", Locale.getDefault()).format(time);
    }

    /**
     * The minute of time, two digits ("05").
     */
    public static String getMinuteStrByTime(long time) {
        return new SimpleDateFormat("mm", Locale.getDefault()).format(time);
    }

    /**
     * "HH:mm" of a "yyyy-MM-dd HH:mm:ss" time as the server sends it; an unreadable one is
     * returned as it came.
     */
    public static String changeStringHHmm(String time) {
        if (time == null) {
            return "";
        }
        try {
            return new SimpleDateFormat("HH:mm", Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}

/*
 * Formats and parses dates through one private pair of helpers, format and parse, which every
 * public method calls with a fixed pattern; all of them use the device's default time zone.
 * formatTime builds the relative time labels from the MINUTE, HOUR and DAY constants together with
 * getDayMinTimes and isSameYear.
 */
package com.taltevo.android.utils;

import android.content.Context;

import com.taltevo.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting and parsing in the app's fixed formats (local time zone).
 */
public class DateUtils {

    /**
     * Durations in milliseconds: 60000, 3600000 and 86400000.
     */
    public static final long MINUTE = 60 * 1000L;
    public static final long HOUR = 60 * MINUTE;
    public static final long DAY = 24 * HOUR;

    private static String format(String pattern, Date date) {
        // A new SimpleDateFormat per call, since that class is not thread-safe; the locale is
        // fixed and a null date gives an empty string.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Null text and text that does not match the pattern both give null instead of an exception.
     */
    private static Date parse(String pattern, String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** yyyy-MM-dd */
    public static String changeDate2String1(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** yyyy-MM-dd HH:mm */
    public static String changeDate2String3(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    /** MM-dd HH:mm */
    public static String changeDate2String4(Date date) {
        return format("MM-dd HH:mm", date);
    }

    /** HH:mm */
    public static String changeDate2StringHourMinutes(Date date) {
        return format("HH:mm", date);
    }

    /** From yyyy-MM-dd HH:mm:ss; null when it does not parse. */
    public static Date changeString2DateDetail(String text) {
        return parse("yyyy-MM-dd HH:mm:ss", text);
    }

    /** From yyyy-MM-dd HH:mm; null when it does not parse. */
    public static Date changeString2DateDetail2(String text) {
        return parse("yyyy-MM-dd HH:mm", text);
    }

    /** From yyyy-MM-dd; null when it does not parse. */
    public static Date changeStringToDate(String text) {
        return parse("yyyy-MM-dd", text);
    }

    public static Date changLong2Date(Long time) {
        return time == null ? null : new Date(time);
    }

    /** Now as yyyy-MM-dd HH:mm:ss (the form Timestamp.valueOf reads). */
    public static String getCurrentTime() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /** yyyy-MM */
    public static String getYearMonthByTime(long time) {
        return format("yyyy-MM", new Date(time));
    }

    /** yyyyMM, the month form the server takes. */
    public static String getYearMonthByTime1(long time) {
        return format("yyyyMM", new Date(time));
    }

    /** Start of the month given as yyyyMM; 0 when it does not parse. */
    public static long getTimeByYearMonthStr(String yearMonth) {
        // Parse failure, including null text, gives 0 rather than null.
        Date date = parse("yyyyMM", yearMonth);
        return date == null ? 0L : date.getTime();
    }

    /** yyyy年M月d日 */
    public static String changeDateStringCN(long time) {
        return format("yyyy年M月d日", new Date(time));
    }

    /** yyyy年M月 */
    public static String changeDateStringCN1(long time) {
        return format("yyyy年M月", new Date(time));
    }

    /** HH:mm */
    public static String getHourAndMinTime(long time) {
        return format("HH:mm", new Date(time));
    }

    /** yyyy-MM-dd HH:mm */
    public static String getTime(long time) {
        return format("yyyy-MM-dd HH:mm", new Date(time));
    }

    /** MM-dd HH:mm */
    public static String getTimeWithOutYearAndMillis(long time) {
        return format("MM-dd HH:mm", new Date(time));
    }

    /** yyyy-MM-dd */
    public static String getYearMonthDay(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String getYearMonthDay(long time) {
        return getYearMonthDay(new Date(time));
    }

    /** Midnight at the start of the day. */
    public static long getDayMinTimes(Date date) {
        // Calendar.getInstance uses the default time zone, so this is local midnight.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static long getDayMinTimes(long time) {
        return getDayMinTimes(new Date(time));
    }

    /** Minutes of the half-hour picker: index 0 is "00", 1 is "30". */
    public static String getHalfHour(int index) {
        // Any index other than 0, negative ones included, gives "30".
        return index == 0 ? "00" : "30";
    }

    /** Half of the day picker: index 0 is the morning, 1 the afternoon. */
    public static String getHalfDay(int index) {
        // Same rule: every index but 0 is the afternoon.
        return index == 0 ? "上午" : "下午";
    }

    /** A stored time (milliseconds as text) as a number; 0 when it is not one. */
    public static long timeStrToSecond(String timeStr) {
        try {
            // Null throws NullPointerException at trim and a non-number throws
            // NumberFormatException; catching RuntimeException turns both into 0.
            return Long.parseLong(timeStr.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public static boolean isSameYear(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        // Only the local calendar year is compared; month and day are ignored.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR);
    }

    /**
     * How long ago: "刚刚" under a minute, "n分钟前", "n小时前" today, "昨天 HH:mm", "MM-dd HH:mm"
     * this year, else yyyy-MM-dd.
     */
    public static String formatTime(long time, Context context) {
        long now = System.currentTimeMillis();
        // A time in the future gives a negative diff, which takes the first branch and shows as
        // just now.
        long diff = now - time;
        if (diff < MINUTE) {
            return context.getString(R.string.core_time_just_now);
        }
        // Local midnight today; anything at or after it counts as today.
        long today = getDayMinTimes(now);
        if (time >= today) {
            if (diff < HOUR) {
                // Whole minutes, rounded down: 90 seconds ago gives 1, and 59 minutes 59 seconds
                // gives 59.
                return context.getString(R.string.core_time_minutes_ago, diff / MINUTE);
            }
            // Whole hours, rounded down: 150 minutes ago gives 2.
            return context.getString(R.string.core_time_hours_ago, diff / HOUR);
        }
        // The span from yesterday's midnight up to today's shows as yesterday with the clock time.
        if (time >= today - DAY) {
            return context.getString(R.string.core_time_yesterday, getHourAndMinTime(time));
        }
        if (isSameYear(new Date(time), new Date(now))) {
            return getTimeWithOutYearAndMillis(time);
        }
        return getYearMonthDay(time);
    }

    /**
     * Same output as formatTime.
     */
    public static String formatTimeForComment(long time, Context context) {
        return formatTime(time, context);
    }

    /**
     * Same output as formatTime.
     */
    public static String formatTime2String(long time, Context context) {
        return formatTime(time, context);
    }
}

/*
 * Compares days in the device's default time zone, cutting both the current time and the plan date
 * to midnight before taking their difference. Each call builds its own SimpleDateFormat, so no
 * formatter is shared between calls.
 */
package com.taltevo.android.oa.remind.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Formats a remind's plan date (midnight of its day) and plan time (milliseconds after that
 * midnight, 0 when the remind has no time of day).
 */
public class OARemindDateUtil {

    /**
     * Short form for list rows: "今天", "明天" or "昨天" for near days, "M月d日" within this year,
     * "yyyy年M月d日" otherwise, followed by " HH:mm" when there is a time of day.
     */
    public static String formatRemindTime(long planDate, long planTime) {
        Calendar now = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(planDate);
        String date;
        // Example: if today is the 10th, a plan date on the 11th gives 1 (明天), and one on the 25th
        // gives 15, which falls through to the month-day form within the same year.
        int diff = dayDiff(now, day);
        if (diff == 0) {
            date = "今天";
        } else if (diff == 1) {
            date = "明天";
        } else if (diff == -1) {
            date = "昨天";
        } else if (now.get(Calendar.YEAR) == day.get(Calendar.YEAR)) {
            date = new SimpleDateFormat("M月d日", Locale.CHINA).format(day.getTime());
        } else {
            date = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(day.getTime());
        }
        // A planTime of 0 or below means no time of day, so a time of exactly 00:00 is never
        // printed.
        return planTime > 0 ? date + " " + formatTime(planDate, planTime) : date;
    }

    /**
     * Full form for the shared remind's detail: "yyyy年M月d日 EEEE", then " HH:mm" when there is
     * a time of day.
     */
    public static String formatShareDate(long planDate, long planTime) {
        String date = new SimpleDateFormat("yyyy年M月d日 EEEE", Locale.CHINA).format(planDate);
        return planTime > 0 ? date + " " + formatTime(planDate, planTime) : date;
    }

    private static String formatTime(long planDate, long planTime) {
        // Adds the offset to the day's midnight, so a planTime of 34200000 ms prints 09:30.
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(planDate + planTime);
    }

    private static int dayDiff(Calendar from, Calendar to) {
        Calendar a = (Calendar) from.clone();
        Calendar b = (Calendar) to.clone();
        // Clearing the time fields on clones leaves the callers' calendars untouched.
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Rounding instead of truncating absorbs 23 or 25 hour days around a clock change:
        // 90000000 ms over a 25 hour day rounds to 1.
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / 86400000d);
    }
}

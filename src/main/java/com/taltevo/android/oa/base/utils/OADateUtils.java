/*
 * Formats a timestamp as a relative or absolute time for list rows, checking the narrowest case
 * first.
 */
package com.taltevo.android.oa.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the OA lists show them.
 */
public class OADateUtils {

    /**
     * "刚刚" within a minute, "n分钟前" within an hour, the time of day for today, "昨天 HH:mm"
     * for yesterday, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        // diff is negative for future times, so those skip both relative forms and fall through to
        // the calendar checks.
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            // Whole minutes round down: 150,000 ms ago gives 2分钟前.
            return diff / (60 * 1000L) + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Date date = new Date(time);
        if (sameDay(today, then)) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        // From here on, today holds yesterday's date for the remaining checks.
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(today, then)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        if (today.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Compares year and day of year, so the times of day do not matter.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}

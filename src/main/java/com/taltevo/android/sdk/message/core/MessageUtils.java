/*
 * Turns message timestamps into display texts, picking the form by comparing the time with the
 * start of today and with the current year.
 */
package com.taltevo.android.sdk.message.core;

import android.content.Context;

import com.taltevo.android.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of messages: how long ago a conversation's last message came, and the time shown
 * over a message (today's time alone, "昨天" and the time, the date this year, or the full date).
 */
public class MessageUtils {

    public static String getConversationTime(Context context, long time) {
        return DateUtils.formatTime(time, context);
    }

    /**
     * @param withTime whether the time of day follows dates before today
     */
    public static String getTime(Context context, Long time, boolean withTime) {
        // A null time gives an empty string, not an exception.
        if (time == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String hourMinute = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
        long today = DateUtils.getDayMinTimes(now.getTimeInMillis());
        // Anything at or after the start of today shows as HH:mm, including times later than now.
        if (time >= today) {
            return hourMinute;
        }
        // The day before today is the span from one DateUtils.DAY before the start of today up to
        // the start of today.
        if (time >= today - DateUtils.DAY) {
            return withTime ? context.getString(com.taltevo.android.R.string.core_time_yesterday, hourMinute)
                    : context.getString(com.taltevo.android.R.string.core_time_yesterday, "").trim();
        }
        // The year is shown only when the time falls in a year other than the current one.
        String pattern = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd";
        String date = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
        return withTime ? date + " " + hourMinute : date;
    }
}

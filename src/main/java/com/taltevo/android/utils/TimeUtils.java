/*
 * Formats list time texts: a server start time is tried against several patterns and rewritten as
 * minutes-precision text, and publish times go to DateUtils.formatTime, with null giving an empty
 * text.
 */
package com.taltevo.android.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of lists: an activity's start time as "yyyy-MM-dd HH:mm" (the form the date-time
 * picker shows from), and a post's publish time as how long ago.
 */
public class TimeUtils {

    /**
     * Tried in order, longest first; a date-only text fails the first two and comes out with 00:00
     * as its time.
     */
    private static final String[] SERVER_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * The start time as "yyyy-MM-dd HH:mm"; a text in no known form comes back as it is.
     */
    public static String format4Activity(Context context, String startTime) {
        if (startTime == null) {
            return null;
        }
        for (String pattern : SERVER_PATTERNS) {
            try {
                // New formatters on each call, since SimpleDateFormat is not thread-safe;
                // parse(String) accepts trailing text, so a shorter pattern first would drop the
                // seconds silently.
                Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(startTime.trim());
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return startTime;
    }

    public static String format4Post(Date publishTime, Context context) {
        // The context is only passed on to DateUtils.
        return publishTime == null ? "" : DateUtils.formatTime(publishTime.getTime(), context);
    }

    public static String format4Post(Long publishTime, Context context) {
        return publishTime == null ? "" : DateUtils.formatTime(publishTime, context);
    }
}

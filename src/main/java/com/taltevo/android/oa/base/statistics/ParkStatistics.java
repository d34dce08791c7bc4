/*
 * Logs parking events to the shared statistics utility with the event id as the whole event
 * string, without the extra fields the attendance tracker adds; the constants are the ids callers
 * pass.
 */
package com.taltevo.android.oa.base.statistics;

import android.content.Context;

import com.taltevo.android.statistics.StatisticsUtils;

/**
 * Counts the parking pages' events, by event id, in the app's statistics.
 */
public class ParkStatistics {

    public static final String B0007_0001 = "B0007_0001";
    public static final String B0007_0002 = "B0007_0002";
    public static final String B0007_0003 = "B0007_0003";
    public static final String B0007_0004 = "B0007_0004";
    public static final String B0007_0005 = "B0007_0005";
    public static final String B0007_0006 = "B0007_0006";
    public static final String B0007_0007 = "B0007_0007";
    public static final String B0007_0008 = "B0007_0008";
    public static final String B0007_0009 = "B0007_0009";
    public static final String B0007_0010 = "B0007_0010";

    public static void track(Context context, String eventId) {
        // The id is logged unchanged.
        StatisticsUtils.logEvent(context, eventId);
    }
}

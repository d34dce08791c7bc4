/*
 * Sends booking-page events to the app's statistics as one joined string. For example, B0008_0001
 * with zl_view is logged as "B0008_0001:zl_view".
 */
package com.taltevo.android.vendor.modual.resourcereservation.statistics;

import android.content.Context;

import com.taltevo.android.statistics.StatisticsUtils;

/**
 * Counts the resource booking pages' events in the app's statistics, keyed by event id and kind.
 */
public class ResourceStatistics {

    public static final String B0008_0001 = "B0008_0001";
    public static final String ZL_VIEW = "zl_view";

    public static void track(Context context, String eventId, String kind) {
        // Event id and kind are joined with a colon into a single event name, because
        // StatisticsUtils.logEvent takes only one string.
        StatisticsUtils.logEvent(context, eventId + ":" + kind);
    }
}

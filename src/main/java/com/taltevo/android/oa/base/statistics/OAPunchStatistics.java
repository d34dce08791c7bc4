/*
 * Logs attendance events to the shared statistics utility as colon-joined strings that start with
 * an event id, usually one of the constants here, and the organization id. The variants append a
 * punch type name or optional remark and type fields, so one event id can be split by these
 * values.
 */
package com.taltevo.android.oa.base.statistics;

import android.content.Context;

import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.rest.techpark.punch.PunchType;

/**
 * Counts the punch (attendance) pages' events, by event id and organization, in the app's
 * statistics.
 */
public class OAPunchStatistics {

    public static final String A0007_0001 = "A0007_0001";
    public static final String A0007_0002 = "A0007_0002";
    public static final String A0007_0003 = "A0007_0003";
    public static final String A0007_0004 = "A0007_0004";
    public static final String A0007_0005 = "A0007_0005";
    public static final String A0007_0006 = "A0007_0006";
    public static final String A0007_0007 = "A0007_0007";
    public static final String A0007_0008 = "A0007_0008";
    public static final String A0007_0009 = "A0007_0009";
    public static final String A0007_0010 = "A0007_0010";
    public static final String A0007_0011 = "A0007_0011";
    public static final String A0007_0012 = "A0007_0012";
    public static final String A0007_0013 = "A0007_0013";
    public static final String A0007_0014 = "A0007_0014";

    public static void track(Context context, String eventId, Long organizationId) {
        // String concatenation turns a null organizationId into the text null.
        StatisticsUtils.logEvent(context, eventId + ":" + organizationId);
    }

    /** A punch, counted by its type too. */
    public static void trackPunch(Context context, String eventId, Long organizationId, PunchType punchType) {
        // A null punchType leaves an empty last field after the colon.
        StatisticsUtils.logEvent(context, eventId + ":" + organizationId + ":" + (punchType == null ? "" : punchType.name()));
    }

    /** An out-of-office punch: hasRemark and type are counted when given (1 yes, 0 no). */
    public static void trackOutPunch(Context context, String eventId, Long organizationId, Long hasRemark, Long type) {
        // Fields are left out when null: A0007_0001, 5, hasRemark 1 and no type give
        // A0007_0001:5:remark=1.
        StatisticsUtils.logEvent(context, eventId + ":" + organizationId
                + (hasRemark == null ? "" : ":remark=" + hasRemark) + (type == null ? "" : ":type=" + type));
    }
}

package com.taltevo.android.oa.punch.event;

/**
 * Posted when a month's day statuses have been cached anew.
 */
public class PunchMonthStatusEvent {
}

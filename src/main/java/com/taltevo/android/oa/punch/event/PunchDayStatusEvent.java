package com.taltevo.android.oa.punch.event;

/**
 * Posted when a day's punch status has been cached anew.
 */
public class PunchDayStatusEvent {
}

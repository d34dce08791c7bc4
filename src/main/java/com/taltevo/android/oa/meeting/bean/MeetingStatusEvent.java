package com.taltevo.android.oa.meeting.bean;

/**
 * Posted when a meeting was booked, changed, cancelled or ended, so meeting lists reload.
 */
public class MeetingStatusEvent {
}

package com.taltevo.android.oa.meeting.bean;

/**
 * Posted when a room's reservations changed, so the room's schedule reloads.
 */
public class MeetingRoomStatusEvent {
}

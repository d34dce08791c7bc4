/*
 * Holds two long ids, one for a minutes record and one for the meeting it belongs to, as a mutable
 * object with public fields and matching accessors.
 */
package com.taltevo.android.oa.meeting.bean;

public class MinutesDeleteEvent {
    public MinutesDeleteEvent(long id, long meetingId) {
        this.id = id;
        this.meetingId = meetingId;
    }

    public long id;
    public long meetingId;

    public long getId() {
        return id;
    }

    public long getMeetingId() {
        return meetingId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMeetingId(long meetingId) {
        this.meetingId = meetingId;
    }


}

/*
 * Data object with an id, a subject, content, a meeting room id and name, and a mark label with
 * its display color, all public with getters and setters. toString delegates to
 * StringHelper.toJsonString applied to the whole object.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

public class MeetingDashboardDTO {

    public Long id;
    public String subject;
    public String content;

    /**
     * The room id and room name are stored separately, so nothing here keeps the name in step with
     * the id.
     */
    public Long meetingRoomId;
    public String meetingRoomName;

    /**
     * The label and its color are independent fields; setting one neither changes nor requires the
     * other.
     */
    public String markLabel;
    public String markColor;//标签展示的颜色


    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public String getMarkColor() {
        return markColor;
    }

    public String getMarkLabel() {
        return markLabel;
    }

    public Long getMeetingRoomId() {
        return meetingRoomId;
    }

    public String getMeetingRoomName() {
        return meetingRoomName;
    }

    public String getSubject() {
        return subject;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMarkColor(String markColor) {
        this.markColor = markColor;
    }

    public void setMarkLabel(String markLabel) {
        this.markLabel = markLabel;
    }

    public void setMeetingRoomId(Long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public void setMeetingRoomName(String meetingRoomName) {
        this.meetingRoomName = meetingRoomName;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

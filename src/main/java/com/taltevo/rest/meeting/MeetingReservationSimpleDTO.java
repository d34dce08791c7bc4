/*
 * Holds one row of a meeting list: the subject, day and expected times, the room and sponsor
 * names, a Byte status beside its display text, and an attachment flag. Fields are public with
 * setters that assign without checks, and toString delegates to StringHelper.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

public class MeetingReservationSimpleDTO {
    public Long id;

    public String subject;

    /**
     * A Byte flag in place of the attachments themselves; this class does not define the values it
     * takes.
     */
    public Byte attachmentFlag;

    /**
     * status and showStatus are set independently; neither setter updates the other.
     */
    public Byte status;

    public Long meetingDate;

    /**
     * expectBeginTime and expectEndTime are separate Longs; this class fixes no order check and no
     * unit for them.
     */
    public Long expectBeginTime;

    public Long expectEndTime;

    /**
     * sponsorName and meetingRoomName are display names only, with no matching id in this row.
     */
    public String sponsorName;

    public String showStatus;

    public String meetingRoomName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Byte getAttachmentFlag() {
        return attachmentFlag;
    }

    public void setAttachmentFlag(Byte attachmentFlag) {
        this.attachmentFlag = attachmentFlag;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(Long meetingDate) {
        this.meetingDate = meetingDate;
    }

    public Long getExpectBeginTime() {
        return expectBeginTime;
    }

    public void setExpectBeginTime(Long expectBeginTime) {
        this.expectBeginTime = expectBeginTime;
    }

    public Long getExpectEndTime() {
        return expectEndTime;
    }

    public void setExpectEndTime(Long expectEndTime) {
        this.expectEndTime = expectEndTime;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public String getMeetingRoomName() {
        return meetingRoomName;
    }

    public void setMeetingRoomName(String meetingRoomName) {
        this.meetingRoomName = meetingRoomName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

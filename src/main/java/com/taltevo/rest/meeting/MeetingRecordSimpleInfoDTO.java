/*
 * Plain data holder with a public field plus a matching getter and setter for each column; setters
 * only assign, so values are kept as given, unchecked.
 */
package com.taltevo.rest.meeting;

/**
 * One row of the caller's meeting minutes list.
 */
public class MeetingRecordSimpleInfoDTO {

    /**
     * Boxed id: null until assigned, and two Long ids should be compared with equals, not ==.
     */
    public Long meetingRecordId;

    public String showTitle;

    public String summary;

    public String recorderName;

    /**
     * Boxed Long, so a row without a receive time reads back as null, and unboxing it into a long
     * throws.
     */
    public Long receiveTime;

    /**
     * A Byte rather than a boolean; null means no flag value was set.
     */
    public Byte attachmentFlag;

    public Long getMeetingRecordId() {
        return meetingRecordId;
    }

    public void setMeetingRecordId(Long meetingRecordId) {
        this.meetingRecordId = meetingRecordId;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getRecorderName() {
        return recorderName;
    }

    public void setRecorderName(String recorderName) {
        this.recorderName = recorderName;
    }

    public Long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public Byte getAttachmentFlag() {
        return attachmentFlag;
    }

    public void setAttachmentFlag(Byte attachmentFlag) {
        this.attachmentFlag = attachmentFlag;
    }
}

/*
 * Carries the full minutes of one meeting for display and editing: who operated on them and when,
 * the text with its attachments and share list, attendance grouped by status, and the meeting's
 * subject, date, times and key user ids. Nested lists are typed through ItemType, every field is
 * public with plain accessors that assign without checks, and toString delegates to StringHelper.
 */
package com.taltevo.rest.meeting;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class MeetingRecordDetailInfoDTO {
    /**
     * Long time value of the operation; this class leaves its unit and zone to whoever fills it.
     */
    public Long operateDateTime;

    public String operatorName;

    /**
     * A single String, not a list, so data for each member must come from the list fields below.
     */
    public String memberNamesSummary;

    public String content;

    @ItemType(MeetingAttachmentDTO.class)
    public List<MeetingAttachmentDTO> meetingAttachments;

    /**
     * These are two separate ids, meetingReservationId and id; nothing here ties one to the other,
     * and both stay null until set.
     */
    public Long meetingReservationId;

    public Long id;

    /**
     * The share list reuses MeetingInvitationDTO as its element type, the same type used for
     * invitations elsewhere in this package.
     */
    @ItemType(MeetingInvitationDTO.class)
    public List<MeetingInvitationDTO> meetingRecordShareDTOS;

    /**
     * recordWordLimit is only carried to the client; nothing in this class checks content against
     * it.
     */
    public Integer recordWordLimit;

    /**
     * Holds one entry per attendance status, each with its own Byte id.
     */
    @ItemType(MeetingAttendStatusDTO.class)
    public List<MeetingAttendStatusDTO> meetingAttendStatusDTOS;

    public String subject;

    /**
     * meetingDate, beginTime and endTime are three separate Long values; this class does not check
     * that endTime follows beginTime.
     */
    public Long meetingDate;

    public Long beginTime;

    public Long endTime;

    /**
     * Manager and sponsor are two independent user ids and may hold the same value.
     */
    public Long meetingManagerUserId;

    public Long meetingSponsorUserId;

    public Long getOperateDateTime() {
        return operateDateTime;
    }

    public void setOperateDateTime(Long operateDateTime) {
        this.operateDateTime = operateDateTime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getMemberNamesSummary() {
        return memberNamesSummary;
    }

    public void setMemberNamesSummary(String memberNamesSummary) {
        this.memberNamesSummary = memberNamesSummary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MeetingAttachmentDTO> getMeetingAttachments() {
        return meetingAttachments;
    }

    public void setMeetingAttachments(List<MeetingAttachmentDTO> meetingAttachments) {
        this.meetingAttachments = meetingAttachments;
    }

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<MeetingInvitationDTO> getMeetingRecordShareDTOS() {
        return meetingRecordShareDTOS;
    }

    public void setMeetingRecordShareDTOS(List<MeetingInvitationDTO> meetingRecordShareDTOS) {
        this.meetingRecordShareDTOS = meetingRecordShareDTOS;
    }

    public Integer getRecordWordLimit() {
        return recordWordLimit;
    }

    public void setRecordWordLimit(Integer recordWordLimit) {
        this.recordWordLimit = recordWordLimit;
    }

    public List<MeetingAttendStatusDTO> getMeetingAttendStatusDTOS() {
        return meetingAttendStatusDTOS;
    }

    public void setMeetingAttendStatusDTOS(List<MeetingAttendStatusDTO> meetingAttendStatusDTOS) {
        this.meetingAttendStatusDTOS = meetingAttendStatusDTOS;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Long getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(Long meetingDate) {
        this.meetingDate = meetingDate;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getMeetingManagerUserId() {
        return meetingManagerUserId;
    }

    public void setMeetingManagerUserId(Long meetingManagerUserId) {
        this.meetingManagerUserId = meetingManagerUserId;
    }

    public Long getMeetingSponsorUserId() {
        return meetingSponsorUserId;
    }

    public void setMeetingSponsorUserId(Long meetingSponsorUserId) {
        this.meetingSponsorUserId = meetingSponsorUserId;
    }

    /**
     * Hands the whole object, lists included, to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

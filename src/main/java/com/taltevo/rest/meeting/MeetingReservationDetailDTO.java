/*
 * Carries everything a client shows for one meeting reservation: its state and display status,
 * subject, day and expected times, room and seat count, sponsor and manager, invitees and the
 * caller's own invitation, attendance grouped by status, offered leave types, notice flags, tags,
 * attachments and the nested minutes. Each field is public with a plain getter and setter that
 * assign without checks, lists are typed for ItemType, and toString delegates to StringHelper.
 */
package com.taltevo.rest.meeting;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class MeetingReservationDetailDTO {
    /**
     * status is a Byte code and showStatus a display String; the setters never derive one from the
     * other, so whoever fills this object must set both.
     */
    public Byte status;

    /**
     * The nested minutes keep their own subject, meetingDate and recordWordLimit; the setters here
     * never bring those into line with this object's fields of the same names.
     */
    public MeetingRecordDetailInfoDTO meetingRecordDetailInfoDTO;

    public String subject;

    public Long id;

    public Long meetingDate;

    /**
     * expectBeginTime and expectEndTime are separate Longs with no order check; this class does
     * not fix their unit.
     */
    public Long expectBeginTime;

    public Long expectEndTime;

    public String meetingRoomName;

    /**
     * A single String of names, separate from the invitation list, so it is not recomputed when
     * meetingInvitationDTOS changes.
     */
    public String memberNamesSummary;

    public String showStatus;

    /**
     * The sponsor and manager are given as user ids, and the manager again as the
     * MeetingInvitationDTO in manager; these agree only if the code that fills them keeps them in
     * step.
     */
    public Long meetingSponsorUserId;

    public Long meetingManagerUserId;

    @ItemType(MeetingAttachmentDTO.class)
    public List<MeetingAttachmentDTO> meetingAttachments;

    public String content;

    /**
     * Each entry's Byte code maps to a MeetingLeaveType through fromCode, or to null when the code
     * is unknown.
     */
    @ItemType(MeetingLeaveTypeDTO.class)
    public List<MeetingLeaveTypeDTO> meetingLeaveTypeDTOS;

    /**
     * The caller's own entry is held apart from meetingInvitationDTOS and may also appear in that
     * list.
     */
    public MeetingInvitationDTO curUserInvitationDTO;

    /**
     * Attendance is grouped by status, using the same element type as the minutes.
     */
    @ItemType(MeetingAttendStatusDTO.class)
    public List<MeetingAttendStatusDTO> meetingAttendStatusDTOS;

    @ItemType(MeetingInvitationDTO.class)
    public List<MeetingInvitationDTO> meetingInvitationDTOS;

    /**
     * These three Byte notice flags have the same names as the flags in
     * UpdateMeetingReservationCommand; no values for them are defined here.
     */
    public Byte systemMessageFlag;

    public Byte emailMessageFlag;

    public Byte meetingMessageFlag;

    /**
     * meetingMessageFlagActive is a separate Byte from meetingMessageFlag and has no counterpart
     * in UpdateMeetingReservationCommand.
     */
    public Byte meetingMessageFlagActive;

    /**
     * tags has no ItemType annotation, unlike the DTO lists, and holds plain Strings.
     */
    public List<String> tags;

    public MeetingInvitationDTO manager;

    /**
     * meetingRoomSeatCount sits beside meetingRoomId and meetingRoomName; nothing here compares it
     * with the number of invitees.
     */
    public Integer meetingRoomSeatCount;

    public Long meetingRoomId;

    /**
     * recordWordLimit repeats the limit field of the nested minutes and may differ from it.
     */
    public Integer recordWordLimit;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public MeetingRecordDetailInfoDTO getMeetingRecordDetailInfoDTO() {
        return meetingRecordDetailInfoDTO;
    }

    public void setMeetingRecordDetailInfoDTO(MeetingRecordDetailInfoDTO meetingRecordDetailInfoDTO) {
        this.meetingRecordDetailInfoDTO = meetingRecordDetailInfoDTO;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getMeetingRoomName() {
        return meetingRoomName;
    }

    public void setMeetingRoomName(String meetingRoomName) {
        this.meetingRoomName = meetingRoomName;
    }

    public String getMemberNamesSummary() {
        return memberNamesSummary;
    }

    public void setMemberNamesSummary(String memberNamesSummary) {
        this.memberNamesSummary = memberNamesSummary;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public Long getMeetingSponsorUserId() {
        return meetingSponsorUserId;
    }

    public void setMeetingSponsorUserId(Long meetingSponsorUserId) {
        this.meetingSponsorUserId = meetingSponsorUserId;
    }

    public Long getMeetingManagerUserId() {
        return meetingManagerUserId;
    }

    public void setMeetingManagerUserId(Long meetingManagerUserId) {
        this.meetingManagerUserId = meetingManagerUserId;
    }

    public List<MeetingAttachmentDTO> getMeetingAttachments() {
        return meetingAttachments;
    }

    public void setMeetingAttachments(List<MeetingAttachmentDTO> meetingAttachments) {
        this.meetingAttachments = meetingAttachments;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MeetingLeaveTypeDTO> getMeetingLeaveTypeDTOS() {
        return meetingLeaveTypeDTOS;
    }

    public void setMeetingLeaveTypeDTOS(List<MeetingLeaveTypeDTO> meetingLeaveTypeDTOS) {
        this.meetingLeaveTypeDTOS = meetingLeaveTypeDTOS;
    }

    public MeetingInvitationDTO getCurUserInvitationDTO() {
        return curUserInvitationDTO;
    }

    public void setCurUserInvitationDTO(MeetingInvitationDTO curUserInvitationDTO) {
        this.curUserInvitationDTO = curUserInvitationDTO;
    }

    public List<MeetingAttendStatusDTO> getMeetingAttendStatusDTOS() {
        return meetingAttendStatusDTOS;
    }

    public void setMeetingAttendStatusDTOS(List<MeetingAttendStatusDTO> meetingAttendStatusDTOS) {
        this.meetingAttendStatusDTOS = meetingAttendStatusDTOS;
    }

    public List<MeetingInvitationDTO> getMeetingInvitationDTOS() {
        return meetingInvitationDTOS;
    }

    public void setMeetingInvitationDTOS(List<MeetingInvitationDTO> meetingInvitationDTOS) {
        this.meetingInvitationDTOS = meetingInvitationDTOS;
    }

    public Byte getSystemMessageFlag() {
        return systemMessageFlag;
    }

    public void setSystemMessageFlag(Byte systemMessageFlag) {
        this.systemMessageFlag = systemMessageFlag;
    }

    public Byte getEmailMessageFlag() {
        return emailMessageFlag;
    }

    public void setEmailMessageFlag(Byte emailMessageFlag) {
        this.emailMessageFlag = emailMessageFlag;
    }

    public Byte getMeetingMessageFlag() {
        return meetingMessageFlag;
    }

    public void setMeetingMessageFlag(Byte meetingMessageFlag) {
        this.meetingMessageFlag = meetingMessageFlag;
    }

    public Byte getMeetingMessageFlagActive() {
        return meetingMessageFlagActive;
    }

    public void setMeetingMessageFlagActive(Byte meetingMessageFlagActive) {
        this.meetingMessageFlagActive = meetingMessageFlagActive;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public MeetingInvitationDTO getManager() {
        return manager;
    }

    public void setManager(MeetingInvitationDTO manager) {
        this.manager = manager;
    }

    public Integer getMeetingRoomSeatCount() {
        return meetingRoomSeatCount;
    }

    public void setMeetingRoomSeatCount(Integer meetingRoomSeatCount) {
        this.meetingRoomSeatCount = meetingRoomSeatCount;
    }

    public Long getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(Long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public Integer getRecordWordLimit() {
        return recordWordLimit;
    }

    public void setRecordWordLimit(Integer recordWordLimit) {
        this.recordWordLimit = recordWordLimit;
    }

    /**
     * Hands the whole object, nested DTOs included, to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

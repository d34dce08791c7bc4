/*
 * Holds the room, day, span and organization of a reservation together with its content, people,
 * attachments and three notice flags. All fields are public and boxed, so omitted values arrive as
 * null; setters assign without checks, and toString delegates to StringHelper.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;
import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * Request to fill in or change a meeting reservation: subject, time, invitees, manager, notices and attachments.
 */
public class UpdateMeetingReservationCommand {

    public Long organizationId;

    /**
     * Carried together with meetingRoomId, but nothing here checks that the two match.
     */
    public Long meetingReservationId;

    public Long meetingRoomId;

    /**
     * meetingDate, beginTime and endTime share their names with MeetingReservationLockTimeCommand,
     * so the values used for a lock can be assigned across field by field.
     */
    public Long meetingDate;

    /**
     * No order check: a beginTime after endTime is stored as given.
     */
    public Long beginTime;

    public Long endTime;

    public String subject;

    public String content;

    /**
     * The manager is given as meetingManagerDetailId; this class has no manager user id field like
     * MeetingReservationDetailDTO.meetingManagerUserId.
     */
    public Long meetingManagerDetailId;

    /**
     * Invitees use MeetingInvitationDTO, so the list from MeetingTemplateDTO.getInvitations can be
     * handed to setMeetingInvitations directly.
     */
    @ItemType(MeetingInvitationDTO.class)
    public List<MeetingInvitationDTO> meetingInvitations;

    /**
     * Same element type as the attachments of MeetingTemplateDTO and MeetingReservationDetailDTO.
     */
    @ItemType(MeetingAttachmentDTO.class)
    public List<MeetingAttachmentDTO> meetingAttachments;

    /**
     * Three Byte notice flags, each null when omitted; their values are not defined here, and
     * MeetingReservationDetailDTO has a fourth, meetingMessageFlagActive, with no counterpart
     * here.
     */
    public Byte systemMessageFlag;

    public Byte emailMessageFlag;

    public Byte meetingMessageFlag;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }

    public Long getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(Long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getMeetingManagerDetailId() {
        return meetingManagerDetailId;
    }

    public void setMeetingManagerDetailId(Long meetingManagerDetailId) {
        this.meetingManagerDetailId = meetingManagerDetailId;
    }

    public List<MeetingInvitationDTO> getMeetingInvitations() {
        return meetingInvitations;
    }

    public void setMeetingInvitations(List<MeetingInvitationDTO> meetingInvitations) {
        this.meetingInvitations = meetingInvitations;
    }

    public List<MeetingAttachmentDTO> getMeetingAttachments() {
        return meetingAttachments;
    }

    public void setMeetingAttachments(List<MeetingAttachmentDTO> meetingAttachments) {
        this.meetingAttachments = meetingAttachments;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

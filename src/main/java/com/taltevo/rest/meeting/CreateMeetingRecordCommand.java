/*
 * Request object for creating a meeting record: it names the organization and the reservation the
 * record belongs to, the invitation entries to share it with, its attachments and its text
 * content. Fields are public and are also exposed through plain getters and setters, and toString
 * renders the whole object through StringHelper.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateMeetingRecordCommand {

    public Long organizationId;

    public Long meetingReservationId;

    /**
     * Share targets for the record, typed as MeetingInvitationDTO entries rather than a dedicated
     * share type.
     */
    public List<MeetingInvitationDTO> meetingRecordShareDTOS;

    public List<MeetingAttachmentDTO> meetingAttachments;

    //会议纪要内容
    public String content;

    /**
     * Leaves every field null; values are then supplied through the setters or the public fields.
     */
    public CreateMeetingRecordCommand() {
    }

    /**
     * Stores the five arguments as given, with no null checks and no copying, so later changes to
     * a passed list show through this command.
     */
    public CreateMeetingRecordCommand(Long organizationId, Long meetingReservationId, List<MeetingInvitationDTO> meetingRecordShareDTOS, List<MeetingAttachmentDTO> meetingAttachments, String content) {
        this.organizationId = organizationId;
        this.meetingReservationId = meetingReservationId;
        this.meetingRecordShareDTOS = meetingRecordShareDTOS;
        this.meetingAttachments = meetingAttachments;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public List<MeetingAttachmentDTO> getMeetingAttachments() {
        return meetingAttachments;
    }

    public List<MeetingInvitationDTO> getMeetingRecordShareDTOS() {
        return meetingRecordShareDTOS;
    }

    public Long getMeetingReservationId() {
        return meetingReservationId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMeetingAttachments(List<MeetingAttachmentDTO> meetingAttachments) {
        this.meetingAttachments = meetingAttachments;
    }

    public void setMeetingRecordShareDTOS(List<MeetingInvitationDTO> meetingRecordShareDTOS) {
        this.meetingRecordShareDTOS = meetingRecordShareDTOS;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Formatting is delegated entirely to StringHelper.toJsonString applied to this command.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

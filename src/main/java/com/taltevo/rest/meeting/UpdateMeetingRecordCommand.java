/*
 * Carries an edit to one meeting's minutes: the organization, reservation and minutes ids, the new
 * text, the attachments and the list of people to share with. Every field is public and boxed,
 * setters assign without checks, and toString delegates to StringHelper.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;
import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * Request to change the minutes of a meeting.
 */
public class UpdateMeetingRecordCommand {

    public Long organizationId;

    /**
     * meetingReservationId and meetingRecordId are sent together; nothing here checks that the
     * minutes belong to that reservation.
     */
    public Long meetingReservationId;

    public Long meetingRecordId;

    /**
     * Share targets use MeetingInvitationDTO, the same element type as the share list in
     * MeetingRecordDetailInfoDTO, so a list from one can be passed to the other's setter.
     */
    @ItemType(MeetingInvitationDTO.class)
    public List<MeetingInvitationDTO> meetingRecordShareDTOS;

    @ItemType(MeetingAttachmentDTO.class)
    public List<MeetingAttachmentDTO> meetingAttachments;

    /**
     * Nothing here checks the length of content against any recordWordLimit.
     */
    public String content;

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

    public Long getMeetingRecordId() {
        return meetingRecordId;
    }

    public void setMeetingRecordId(Long meetingRecordId) {
        this.meetingRecordId = meetingRecordId;
    }

    public List<MeetingInvitationDTO> getMeetingRecordShareDTOS() {
        return meetingRecordShareDTOS;
    }

    public void setMeetingRecordShareDTOS(List<MeetingInvitationDTO> meetingRecordShareDTOS) {
        this.meetingRecordShareDTOS = meetingRecordShareDTOS;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Request object for creating or updating a meeting template: an id, the owning organization, a
 * subject and content, attachment and invitation lists, and a meetingManagerDetailId. Every field
 * is public with a matching getter and setter, and toString delegates to StringHelper.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateOrUpdateMeetingTemplateCommand {

    /**
     * All fields are boxed or reference types, so any value the caller never sets stays null;
     * nothing here validates them.
     */
    public Long id;
    public Long organizationId;
    public String subject;
    public String content;
    /**
     * The list fields spell out fully qualified types, but these are the same classes the
     * accessors name unqualified, since both live in this package.
     */
    public List<com.taltevo.rest.meeting.MeetingAttachmentDTO> attachments;
    public List<com.taltevo.rest.meeting.MeetingInvitationDTO> invitations;
    public Long meetingManagerDetailId;


    public List<MeetingAttachmentDTO> getAttachments() {
        return attachments;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public List<MeetingInvitationDTO> getInvitations() {
        return invitations;
    }

    public Long getMeetingManagerDetailId() {
        return meetingManagerDetailId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public String getSubject() {
        return subject;
    }

    public void setAttachments(List<MeetingAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvitations(List<MeetingInvitationDTO> invitations) {
        this.invitations = invitations;
    }

    public void setMeetingManagerDetailId(Long meetingManagerDetailId) {
        this.meetingManagerDetailId = meetingManagerDetailId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Delegates formatting to StringHelper.toJsonString applied to this whole command.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Carries one meeting template: the subject, content, invitees, manager, attachments and the
 * caller's own entry, plus the summary values invitationNames, managerName, invitationCount and
 * attachmentFlag. Lists are typed through ItemType, and toString delegates to StringHelper.
 */
package com.taltevo.rest.meeting;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class MeetingTemplateDTO {
    /**
     * id has a getter but no setter, so it can be set only through the public field.
     */
    public Long id;

    public String subject;

    @ItemType(MeetingInvitationDTO.class)
    public List<MeetingInvitationDTO> invitations;

    public String content;

    /**
     * The manager is a full MeetingInvitationDTO, while managerName holds a display String
     * separately; setManager does not update managerName.
     */
    public MeetingInvitationDTO manager;

    @ItemType(MeetingAttachmentDTO.class)
    public List<MeetingAttachmentDTO> attachments;

    /**
     * currentUser is its own MeetingInvitationDTO and may also appear in invitations.
     */
    public MeetingInvitationDTO currentUser;

    public String invitationNames;

    public String managerName;

    /**
     * No setter here derives invitationCount or invitationNames from invitations, so they can
     * disagree with the list; for example, calling setInvitations with three entries leaves
     * invitationCount unchanged.
     */
    public Integer invitationCount;

    /**
     * A Byte flag kept apart from attachments; setAttachments does not change it.
     */
    public Byte attachmentFlag;

    public String getSubject() {
        return subject;
    }

    public Long getId() {
        return id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<MeetingInvitationDTO> getInvitations() {
        return invitations;
    }

    public void setInvitations(List<MeetingInvitationDTO> invitations) {
        this.invitations = invitations;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MeetingInvitationDTO getManager() {
        return manager;
    }

    public void setManager(MeetingInvitationDTO manager) {
        this.manager = manager;
    }

    public List<MeetingAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<MeetingAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public MeetingInvitationDTO getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(MeetingInvitationDTO currentUser) {
        this.currentUser = currentUser;
    }

    public String getInvitationNames() {
        return invitationNames;
    }

    public void setInvitationNames(String invitationNames) {
        this.invitationNames = invitationNames;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public Integer getInvitationCount() {
        return invitationCount;
    }

    public void setInvitationCount(Integer invitationCount) {
        this.invitationCount = invitationCount;
    }

    public Byte getAttachmentFlag() {
        return attachmentFlag;
    }

    public void setAttachmentFlag(Byte attachmentFlag) {
        this.attachmentFlag = attachmentFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

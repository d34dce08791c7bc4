/*
 * Mutable command carrying a filled request form: the form body as one JSON string, the template
 * type, owner, type and category ids, the creating organization, a service alliance id and a list
 * of attachment DTOs. Every field is public and boxed, so unset values are null, and toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Submits a filled custom request form with its attachments.
 */
public class AddRequestCommand {
    /**
     * The form values travel as a single string; nothing here parses it or checks that it is
     * well-formed JSON.
     */
    public String requestJson;
    /**
     * Same Byte type as GetCustomRequestTemplateCommand.templateType.
     */
    public Byte templateType;
    public String ownerType;
    public Long ownerId;
    public Long type;
    public Long categoryId;
    public Long creatorOrganizationId;
    public Long serviceAllianceId;
    /**
     * The setter stores the list by reference without copying, so later changes to the caller's
     * list show through getAttachments.
     */
    public List<RequestAttachmentsDTO> attachments;

    public String getRequestJson() {
        return requestJson;
    }

    public void setRequestJson(String requestJson) {
        this.requestJson = requestJson;
    }

    public Byte getTemplateType() {
        return templateType;
    }

    public void setTemplateType(Byte templateType) {
        this.templateType = templateType;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCreatorOrganizationId() {
        return creatorOrganizationId;
    }

    public void setCreatorOrganizationId(Long creatorOrganizationId) {
        this.creatorOrganizationId = creatorOrganizationId;
    }

    public Long getServiceAllianceId() {
        return serviceAllianceId;
    }

    public void setServiceAllianceId(Long serviceAllianceId) {
        this.serviceAllianceId = serviceAllianceId;
    }

    public List<RequestAttachmentsDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<RequestAttachmentsDTO> attachments) {
        this.attachments = attachments;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Holds a list of attachment configurations together with the owner they belong to, named by an id
 * and a type string; each field is public and also reachable through a getter and setter.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ResourceAttachmentDTO {
    public Long ownerId;
    public String ownerType;

    // 附件信息
    @ItemType(AttachmentConfigDTO.class)
    public List<AttachmentConfigDTO> attachments;

    public List<AttachmentConfigDTO> getAttachments() {
        return attachments;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setAttachments(List<AttachmentConfigDTO> attachments) {
        this.attachments = attachments;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}

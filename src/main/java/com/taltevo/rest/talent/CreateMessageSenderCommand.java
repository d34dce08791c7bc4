/*
 * Carries the input for creating message senders under one owner in an organization: three
 * required identifiers plus a list of sender entries, with toString rendering the whole command as
 * JSON through StringHelper.
 */
package com.taltevo.rest.talent;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class CreateMessageSenderCommand {

    @NotNull
    public Long organizationId;

    @NotNull
    public Long ownerId;

    @NotNull
    @Size(min = 1)
    public String ownerType;

    @ItemType(CreateMessageSenderDTO.class)
    public List<CreateMessageSenderDTO> senders;

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public List<CreateMessageSenderDTO> getSenders() {
        return senders;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSenders(List<CreateMessageSenderDTO> senders) {
        this.senders = senders;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}

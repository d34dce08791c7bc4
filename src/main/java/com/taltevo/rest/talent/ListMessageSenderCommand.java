/*
 * Carries the query for listing message senders: the same required organization id, owner id and
 * owner type as CreateMessageSenderCommand, plus optional appId, currentProjectId and currentPMId;
 * toString serializes it to JSON via StringHelper.
 */
package com.taltevo.rest.talent;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class ListMessageSenderCommand {

    /**
     * appId, currentPMId and currentProjectId carry no constraints, so null passes validation for
     * each.
     */
    public Long appId;

    public Long currentPMId;

    public Long currentProjectId;

    @NotNull
    public Long organizationId;

    @NotNull
    public Long ownerId;

    /**
     * Validation checks only that the value is non-null and at least one character long, so a
     * value like "x" passes here even though TalentOwnerType.fromCode would map it to null.
     */
    @NotNull
    @Size(min = 1)
    public String ownerType;

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}

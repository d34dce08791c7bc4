/*
 * Request for one organization owner's attachments, keyed by orgOwnerId and organizationId, which
 * must not be null, with an optional ownerId and ownerType pair. Its fields match
 * ListOrganizationOwnerBehaviorsCommand one for one.
 */
package com.taltevo.rest.organization.pm;

import javax.validation.constraints.NotNull;

public class ListOrganizationOwnerAttachmentsCommand {
    
    @NotNull
    public Long orgOwnerId;
    
    @NotNull
    public Long organizationId;
    
    public Long ownerId;
    public String ownerType;
    
    /**
     * The no-argument constructor only calls super(), so every field stays null until it is set.
     */
    public ListOrganizationOwnerAttachmentsCommand() {
        super();
    }    
    
    public Long getOrgOwnerId() {
        return orgOwnerId;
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

    public void setOrgOwnerId(Long orgOwnerId) {
        this.orgOwnerId = orgOwnerId;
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
}

/*
 * Request for one organization owner's behavior records, keyed by orgOwnerId and organizationId,
 * which must not be null. It has the same fields as the attachments command, so the two can be
 * filled the same way.
 */
package com.taltevo.rest.organization.pm;

import javax.validation.constraints.NotNull;

public class ListOrganizationOwnerBehaviorsCommand {
    
    @NotNull
    public Long orgOwnerId;
    
    @NotNull
    public Long organizationId;

    public Long ownerId;
    public String ownerType;

    public ListOrganizationOwnerBehaviorsCommand() {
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

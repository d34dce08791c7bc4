package com.taltevo.rest.organization.pm;

/**
 * Names a community to remove from an organization by two ids; neither field carries a validation
 * constraint, so either may arrive null.
 */
public class DeletePmCommunityCommand {
    public Long organizationId; 
    
    public Long communityId;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    } 
}

/*
 * Names the community and the resource type whose general account setting an admin wants to read;
 * both ids are nullable Long fields with plain accessors.
 */
package com.taltevo.rest.rentalv2.admin;

public class GetGeneralAccountSettingCommand {

    public Long communityId;

    public Long resourceTypeId;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }
}

/*
 * Pairs a community id with a managing organization id as the input to a privilege check. Neither
 * field has a validation constraint, and both may be null.
 */
package com.taltevo.rest.organization;

/**
 * 判断权限command
 */
public class CheckSetAdminPrivilegeCommand {
    public Long communityId;

    public Long manageOrganizationId;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getManageOrganizationId() {
        return manageOrganizationId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setManageOrganizationId(Long manageOrganizationId) {
        this.manageOrganizationId = manageOrganizationId;
    }
}

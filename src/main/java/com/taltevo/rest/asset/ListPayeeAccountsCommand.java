/*
 * Holds two nullable Long identifiers, a community id and an organization id, with plain accessors
 * and no validation; either may be left null.
 */
package com.taltevo.rest.asset;

public class ListPayeeAccountsCommand {

    public Long communityId;
    public Long organizationId;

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

/*
 * Request identifying a namespace, a community and an organization; namespaceId is an Integer
 * while the other two are Long ids. All three are public, nullable and unchecked, and the
 * accessors are plain reads and writes, so any required combination must be enforced by the code
 * handling the request.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

/**
 * Asks whether joining an organization needs an authenticated company email.
 */
public class GetUserEmailAuthenticationOrganizationCommand {

    public Integer namespaceId;
    public Long communityId;
    public Long organizationId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Carries one nullable organizationId with plain accessors; nothing here checks it, so a null id
 * passes through to whatever handles the request.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

/**
 * Reads the public profile of one organization.
 */
public class GetOrganizationBriefByIdCommand {
    public Long organizationId;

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

/*
 * Holds one nullable Long organizationId as the whole request. toString renders it through
 * StringHelper.toJsonString, and nothing here checks the id.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

/**
 * Request for the members of an organisation.
 */
public class ListOrganizationMembersCommand {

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

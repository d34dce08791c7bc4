/*
 * Request scoping an address listing by an Integer namespace id and a Long organization id; both
 * are nullable public fields whose accessors neither validate nor default them.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

/**
 * Lists the addresses of an organization.
 */
public class ListOrganizationAddressesCommand {
    public Integer namespaceId;
    public Long organizationId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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

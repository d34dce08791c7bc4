/*
 * Carries a single organization id through a getter and setter over the public field.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

/**
 * Lists the contracts of one organization.
 */
public class ListContractsByOraganizationIdCommand {
    /**
     * A Long, so it may be null; nothing here checks it.
     */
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

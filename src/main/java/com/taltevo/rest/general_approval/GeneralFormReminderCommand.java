/*
 * Setter-only request bean naming the source a form reminder is for, together with the namespace,
 * the current organization and the owner. toString serializes it through StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public class GeneralFormReminderCommand {
    public Long sourceId;

    public Integer namespaceId;

    public Long currentOrganizationId;

    public Long ownerId;

    public String ownerType;

    /**
     * Plain string that nothing here checks against GeneralFormSourceType.
     */
    public String sourceType;

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setCurrentOrganizationId(Long currentOrganizationId) {
        this.currentOrganizationId = currentOrganizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Holds a namespace id, an owner id and an owner type string as public fields with setters only;
 * readers use the fields directly, and no owner type value is checked.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the list approval categories call.
 */
public class ListApprovalCategoriesCommand {

    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Request naming a namespace and a user; both public fields have setters but no getters, so
 * readers use the fields directly.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the list user related organization addresses call.
 */
public class ListUserRelatedOrganizationAddressesCommand {

    public Integer namespaceId;
    public Long userId;

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

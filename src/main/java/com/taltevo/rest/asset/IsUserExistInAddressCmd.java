/*
 * Request holder that pairs a username and a namespace id with a list of address ids; fields are
 * public and mirrored by unchecked getters and setters.
 */
package com.taltevo.rest.asset;

import java.util.List;

public class IsUserExistInAddressCmd {

    public String username;

    public Integer namespaceId;

    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * here.
     */
    public List<Long> addressIds;

    public List<Long> getAddressIds() {
        return addressIds;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getUsername() {
        return username;
    }

    public void setAddressIds(List<Long> addressIds) {
        this.addressIds = addressIds;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

/*
 * Holds one Integer namespaceId, public and also reachable through its accessors. The type allows
 * null, and nothing here checks it.
 */
package com.taltevo.rest.namespace;

import com.taltevo.util.StringHelper;

/**
 * Fetches the details of a namespace.
 */
public class GetNamespaceDetailCommand {

    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Request holding only a namespace Integer, boxed so it may be null; toString delegates to
 * StringHelper.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

/**
 * Lists every lease project of a namespace.
 */
public class ListAllLeaseProjectsCommand {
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

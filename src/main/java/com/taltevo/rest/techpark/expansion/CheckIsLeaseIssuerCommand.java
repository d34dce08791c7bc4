/*
 * Request with namespace, organization and category ids; all are boxed and may arrive null.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

/**
 * Asks whether the current user (or organization) may publish lease listings.
 */
public class CheckIsLeaseIssuerCommand {
    /**
     * namespaceId is an Integer, unlike the Long organization and category ids; keep these types
     * when mapping.
     */
    public Integer namespaceId;
    public Long organizationId;
    /**
     * Nothing in this class checks that any id is set.
     */
    public Long categoryId;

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

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

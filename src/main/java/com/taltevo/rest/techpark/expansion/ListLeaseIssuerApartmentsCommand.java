/*
 * Request fields for listing the apartments of a lease issuer, scoped by namespace, organization,
 * community, building and category. The class has no paging fields and no validation annotations,
 * so any of the five filters may arrive null. The reader decides which of them are required.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

public class ListLeaseIssuerApartmentsCommand {
    public Integer namespaceId;
    public Long organizationId;
    public Long communityId;
    public Long buildingId;
    public Long categoryId;

    public Long getBuildingId() {
        return buildingId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Delegates to StringHelper.toJsonString with this object, so logging a command gives its
     * field values through that helper.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Request for listing the buildings of a lease issuer in one community, with optional
 * organization, category and paging values; toString delegates to StringHelper.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListLeaseIssuerBuildingsCommand {
    public Integer namespaceId;

    /**
     * Bean Validation reports a null communityId only when the object is run through a validator;
     * the annotation alone does not stop a null from being set or read.
     */
    @NotNull
    public Long communityId;

    public Long organizationId;

    public Long categoryId;

    /**
     * Null means no anchor was supplied.
     */
    public Long pageAnchor;

    /**
     * Boxed, so an absent page size stays null and no default is applied here.
     */
    public Integer pageSize;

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

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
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

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

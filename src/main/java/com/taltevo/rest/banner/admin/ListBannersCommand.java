/*
 * Holds the filter and paging inputs for listing banners: namespace, scope, category, a page
 * anchor and a page size. No field carries @NotNull or any other constraint, so every value may
 * arrive as null. Accessors only read or assign the public fields.
 */
package com.taltevo.rest.banner.admin;

import com.taltevo.util.StringHelper;

public class ListBannersCommand {

    public Integer namespaceId;

    public Long scope;

    public Long categoryId;

    /**
     * Nullable Long. The class sets no default, so a first request can leave it unset.
     */
    public Long pageAnchor;

    /**
     * Nullable Integer with no range check here, so zero or negative sizes are not rejected by
     * this class.
     */
    public Integer pageSize;

    public ListBannersCommand() {
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getScope() {
        return scope;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setScope(Long scope) {
        this.scope = scope;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

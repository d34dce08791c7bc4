/*
 * Holds the filters for an organization statistics query: a namespace id and two category ids, all
 * null until set because only the default constructor exists. Values go in through public fields
 * or setters, and toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class StatisticsOrganizationCommand {
    public Integer namespaceId;
    public Long categoryId;
    public Long contentCategoryId;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getContentCategoryId() {
        return contentCategoryId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setContentCategoryId(Long contentCategoryId) {
        this.contentCategoryId = contentCategoryId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

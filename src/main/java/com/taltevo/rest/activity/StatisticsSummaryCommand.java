/*
 * Carries the filters for a statistics summary request: a namespace, a community category and a
 * category whose meaning depends on the module, all boxed so each may be null when not supplied.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class StatisticsSummaryCommand {

    public Integer namespaceId;

    /**
     * 社区的categoryId
     */
    public Long contentCategoryId;

    /**
     * module为activity时，则为活动的categoryId(即活动类型)
     * module为forum时，则为帖子的categoryId(即版块id)
     * module为comment时，则为评论的categoryId(帖子的版块id)
     */
    public Long    categoryId;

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
        // Renders the current field values as JSON through StringHelper instead of the default
        // Object identity string.
        return StringHelper.toJsonString(this);
    }
}

/*
 * Carries the filters for a tag statistics request; it repeats the summary command's namespace and
 * category fields and adds an ordering choice.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class StatisticsTagCommand {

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

    /**
     * id:按添加tag的时间排序/popularity:按添加tag的总人数排序
     */
    public Byte    orderBy;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getContentCategoryId() {
        return contentCategoryId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getOrderBy() {
        return orderBy;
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

    /**
     * No check or default is applied here, so orderBy stays null unless a caller sets it, and any
     * byte value is accepted.
     */
    public void setOrderBy(Byte orderBy) {
        this.orderBy = orderBy;
    }

    @Override
    public String toString() {
        // Serializes the fields, orderBy included, to JSON through StringHelper.
        return StringHelper.toJsonString(this);
    }
}

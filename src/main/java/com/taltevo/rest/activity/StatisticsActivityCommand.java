/*
 * Holds the filters for an activity statistics query: a namespace, start and end times, a tag, an
 * orderBy code and two category ids. It declares no constructor, so the default one leaves every
 * field null. Callers fill fields directly or through setters, and toString renders the object
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class StatisticsActivityCommand {
    public Integer namespaceId;
    /**
     * startTime and endTime are Long values that nothing here checks against each other, so a
     * start after the end passes through unchanged.
     */
    public Long startTime;
    public Long endTime;
    public String tag;
    public Byte orderBy;
    public Long categoryId;
    public Long contentCategoryId;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getContentCategoryId() {
        return contentCategoryId;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getOrderBy() {
        return orderBy;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getTag() {
        return tag;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setContentCategoryId(Long contentCategoryId) {
        this.contentCategoryId = contentCategoryId;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrderBy(Byte orderBy) {
        this.orderBy = orderBy;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

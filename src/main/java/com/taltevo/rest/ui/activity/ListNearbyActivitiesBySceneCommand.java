/*
 * Collects the paging and filter inputs for listing nearby activities by scene: a page anchor and
 * size, a scene token, two category ids, a scope code and a tag. It gives its text form as JSON
 * through StringHelper.
 */
package com.taltevo.rest.ui.activity;

import com.taltevo.util.StringHelper;

public class ListNearbyActivitiesBySceneCommand {
    /**
     * Every field is a boxed type, so each may be null when the client omits it. The getters
     * return the values as they are, with no defaults filled in.
     */
    public Long pageAnchor;
    public Integer pageSize;
    public String sceneToken;
    public Long contentCategoryId;
    public Long categoryId;
    /**
     * scope is a raw Byte, and this class applies no range check or validation to it.
     */
    public Byte scope;
    public String tag;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getContentCategoryId() {
        return contentCategoryId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public Byte getScope() {
        return scope;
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

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public void setScope(Byte scope) {
        this.scope = scope;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Serializes every field, including null ones if StringHelper keeps them, into JSON.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

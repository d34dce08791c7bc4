/*
 * Carries the parameters of a scene-based official activity listing: a scene token, a category id,
 * a page anchor, a scope code and a tag. The fields are public as well as exposed through getters
 * and setters, so code can read or write them either way, and any of them may be null.
 */
package com.taltevo.rest.ui.activity;

import com.taltevo.util.StringHelper;

public class ListOfficialActivitiesBySceneCommand {

    public String sceneToken;

    public Long categoryId;

    /**
     * Boxed Long, null when the caller sends none.
     */
    public Long pageAnchor;

    public Byte scope;

    public String tag;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Byte getScope() {
        return scope;
    }

    public void setScope(Byte scope) {
        this.scope = scope;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Holds the parameters of a scene-based news listing: a scene token, an optional category id and a
 * page anchor, all public and all nullable.
 */
package com.taltevo.rest.ui.news;

import com.taltevo.util.StringHelper;

public class ListNewsBySceneCommand {

    public String sceneToken;

    public Long categoryId;

    /**
     * Boxed Long; a missing anchor stays null here rather than becoming 0.
     */
    public Long pageAnchor;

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

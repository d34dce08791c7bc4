/*
 * Paging request carrying page size, page anchor and scene token; the boxed fields stay null when
 * omitted.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

public class GetUserOpPromotionCommand {

    public Integer pageSize;

    public Long pageAnchor;

    public String sceneToken;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getSceneToken() {
        return sceneToken;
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

    /**
     * Delegates to StringHelper.toJsonString, so new fields appear in this output with no change
     * here.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}

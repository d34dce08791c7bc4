/*
 * Carries the request parameters for listing an organization's personnel: keyword filter, paging
 * anchor and size, and scene token, all boxed so an omitted value stays null.
 */
package com.taltevo.rest.ui.organization;

import com.taltevo.util.StringHelper;

public class ListOrganizationPersonnelsCommand {
    public String keywords;
    public Long pageAnchor;
    public Integer pageSize;
    public String sceneToken;

    public String getKeywords() {
        return keywords;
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

    public void setKeywords(String keywords) {
        this.keywords = keywords;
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
     * Renders the whole command through StringHelper.toJsonString, so log output follows every
     * public field without any edit to this method.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

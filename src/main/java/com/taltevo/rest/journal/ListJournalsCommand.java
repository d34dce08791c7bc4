/*
 * Request parameters for listing journals within a namespace, app, current PM id and current
 * project id. A keyword can narrow the list, and a page anchor and page size control paging. All
 * fields are public and boxed, so any may be null. This class applies no defaults or bounds, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.journal;

import com.taltevo.util.StringHelper;

public class ListJournalsCommand {

    public Long appId;

    public Long currentPMId;

    public Long currentProjectId;

    public String keyword;

    public Integer namespaceId;

    /**
     * Boxed Long, so a caller that omits it leaves null, and nothing here substitutes a starting
     * value.
     */
    public Long pageAnchor;

    /**
     * There is no range check here, so zero, negative or null sizes pass through unchanged.
     */
    public Integer pageSize;

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public String getKeyword() {
        return keyword;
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

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}

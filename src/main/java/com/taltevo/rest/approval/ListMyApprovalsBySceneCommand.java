/*
 * Request parameters for listing approvals in the scene named by a token, with a Byte query type
 * and pageAnchor and pageSize for paging.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

public class ListMyApprovalsBySceneCommand {
    public String sceneToken;

    /**
     * A Byte wrapper, so an omitted value stays null rather than 0; no set of allowed codes is
     * checked in this class.
     */
    public Byte queryType;

    public Long pageAnchor;

    /**
     * An Integer with no range check here, so null, zero or negative sizes pass through unchanged.
     */
    public Integer pageSize;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getQueryType() {
        return queryType;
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

    public void setQueryType(Byte queryType) {
        this.queryType = queryType;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

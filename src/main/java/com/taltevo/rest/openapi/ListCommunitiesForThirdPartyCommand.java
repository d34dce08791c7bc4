/*
 * Carries the query parameters for listing communities, with the same fields and types as the
 * building listing command: a communityId filter alongside namespace, paging anchor, page size and
 * updateTime. All are boxed, so an omitted parameter reads as null.
 */
package com.taltevo.rest.openapi;

import com.taltevo.util.StringHelper;

public class ListCommunitiesForThirdPartyCommand {
    public Long communityId;
    public Integer namespaceId;
    public Long pageAnchor;
    public Integer pageSize;
    public Long updateTime;

    public ListCommunitiesForThirdPartyCommand() {
    }

    public Long getCommunityId() {
        return communityId;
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

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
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

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Passes this object to StringHelper.toJsonString rather than using the Object default.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

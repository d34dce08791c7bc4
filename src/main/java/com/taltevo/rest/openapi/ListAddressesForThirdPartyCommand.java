/*
 * Carries the query parameters for listing addresses: filters by community, building and
 * namespace, paging by an anchor and a page size, and an updateTime value. Every field is a boxed
 * type, so a parameter the caller leaves out stays null rather than becoming zero.
 */
package com.taltevo.rest.openapi;

import com.taltevo.util.StringHelper;

public class ListAddressesForThirdPartyCommand {

    public Long communityId;
    public Long buildingId;
    public Integer namespaceId;
    public Long pageAnchor;
    public Integer pageSize;
    public Long updateTime;

    public ListAddressesForThirdPartyCommand() {
    }

    public Long getBuildingId() {
        return buildingId;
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

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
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
     * Delegates to StringHelper.toJsonString with this object instead of using the default
     * class-and-hash text, so the output follows the current field values.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Holds the query for a paged listing of stock records scoped to one community and namespace. The
 * @NotNull marks on those two fields let a Bean Validation step reject a request that lacks either
 * of them.
 */
package com.taltevo.rest.warehouse;

import javax.validation.constraints.NotNull;

/**
 * <h4>分页查询所有出入库记录</h4>
 */
public class ListStocksCommand {

    @NotNull
    public Long communityId;

    @NotNull
    public Integer namespaceId;

    /**
     * The paging fields carry no constraint, so a null anchor or page size passes validation
     * unchanged.
     */
    public Long pageAnchor;

    public Integer pageSize;

    public ListStocksCommand() {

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
}

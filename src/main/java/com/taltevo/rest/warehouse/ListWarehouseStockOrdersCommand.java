/*
 * Carries the filters and paging for a request that lists stock orders: an executor string,
 * community, owner type and id, namespace and a service type byte, plus an anchor and page size.
 * Every field is a boxed or reference type with no validation marks, so any of them may arrive
 * null. The class only stores and returns values, so whoever reads the command decides which
 * filters apply.
 */
package com.taltevo.rest.warehouse;

public class ListWarehouseStockOrdersCommand {

    public String executor;

    public Long communityId;

    public String ownerType;

    public Long ownerId;

    public Long pageAnchor;

    public Integer pageSize;

    public Integer namespaceId;

    /**
     * OrderServiceType.fromCode can turn this into a constant: 1, 2 and 3 map to its three kinds,
     * while null or any other value, such as 5, yields null.
     */
    public Byte serviceType;

    public ListWarehouseStockOrdersCommand() {

    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getExecutor() {
        return executor;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getServiceType() {
        return serviceType;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setServiceType(Byte serviceType) {
        this.serviceType = serviceType;
    }
}

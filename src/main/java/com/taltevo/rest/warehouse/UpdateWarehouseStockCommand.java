/*
 * Carries a request to change warehouse stock for a list of materials. The request is scoped by
 * namespace, community and owner, and tied to the request that caused it through a request type
 * and id. It is a plain mutable bean: callers fill it through setters or the public fields, and
 * toString turns it into JSON through StringHelper.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>namesapceId: 域空间id</li>
 * <li>communityId: 园区Id</li>
 * <li>ownerType: 所有者类型（EhOrganizations）</li>
 * <li>ownerId: 企业id</li>
 * <li>serviceType: 业务类型</li>
 * <li>requestType: 请求类型，参考  {@link com.taltevo.rest.warehouse.ApplyForType}</li>
 * <li>requestId: 请求id</li>
 * <li>stocks: 物资库存列表</li>
 * <li>flowId:  入库申请修改后，回调使用参数，都是历史明细，第一次调用该接口,请不要传flowId</li>
 * </ul>
 */
public class UpdateWarehouseStockCommand {
    public Integer namespaceId;
    public Long communityId;
    public String ownerType;
    public Long ownerId;
    //参考WarehouseServiceType
    public Byte serviceType;
    //LOG_TYPE_OUT_STORAGE:11	出库    LOG_TYPE_IN_STORAGE:12	入库传给flow的id
    public Byte requestType;
    //requestType = 11传申领的id ,=12或者13传领用id
    public Long requestId;
    @ItemType(WarehouseMaterialStock.class)
    public List<WarehouseMaterialStock> stocks;
    public Long flowId;

    /**
     * Assigns nothing, so every field, the stocks list included, starts as null until it is set.
     */
    public UpdateWarehouseStockCommand() {
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getServiceType() {
        return serviceType;
    }

    public void setServiceType(Byte serviceType) {
        this.serviceType = serviceType;
    }

    public Byte getRequestType() {
        return requestType;
    }

    public void setRequestType(Byte requestType) {
        this.requestType = requestType;
    }

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this command.
     */
    public List<WarehouseMaterialStock> getStocks() {
        return stocks;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes the caller makes to that list
     * show up here.
     */
    public void setStocks(List<WarehouseMaterialStock> stocks) {
        this.stocks = stocks;
    }

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

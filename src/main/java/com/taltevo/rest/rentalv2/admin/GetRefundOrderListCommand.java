/*
 * Gathers the filters and paging inputs for listing refund records: resource type, vendor type, a
 * start and end time, refund status, resource type id, a page anchor and a page size. Every field
 * is a nullable wrapper, so a caller can leave any filter unset and it stays null. The paging pair
 * mirrors GetRefundOrderListResponse, whose nextPageAnchor is a Long anchor for the following
 * page, the same type as pageAnchor here.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.util.StringHelper;

/**
 * <p>查询退款记录列表的请求参数</p>
 */
public class GetRefundOrderListCommand {

    /** 资源类型 */
    public String resourceType;
    /** 厂商类型 */
    public String vendorType;
    /** 开始时间 */
    public Long startTime;
    /** 结束时间 */
    public Long endTime;
    /** 退款状态 */
    public Byte status;
    /** 资源类型ID */
    public Long resourceTypeId;

    /** 分页锚点 */
    public Long pageAnchor;
    /** 每页数量 */
    public Integer pageSize;

    public Long getEndTime() {
        return endTime;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getResourceType() {
        return resourceType;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Byte getStatus() {
        return status;
    }

    public String getVendorType() {
        return vendorType;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }

    /**
     * Renders the command as JSON via StringHelper, so all filters show in logs.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

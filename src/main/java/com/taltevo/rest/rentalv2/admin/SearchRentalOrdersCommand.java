/*
 * Holds the parameters of a rental order search: paging values, a keyword, vendor and resource
 * fields, two tags, a start and end time, a pay channel and a bill status. Every field is a boxed
 * type, so each starts as null, and an unset parameter stays distinguishable from zero or an empty
 * string. The class only stores values and does no checking, so a start time after the end time or
 * a negative page size passes through unchanged. The text form comes from
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.util.StringHelper;

public class SearchRentalOrdersCommand {
    public Integer pageSize;
    public Integer pageNum;
    /**
     * pageAnchor sits beside pageNum and pageSize; nothing here ties them together, so setting one
     * neither clears nor adjusts the others.
     */
    public Long pageAnchor;
    public String keyword;
    public String vendorType;
    public String resourceType;
    public Long resourceTypeId;
    public Long resourceId;
    public String tag1;
    public String tag2;
    public Long startTime;
    public Long endTime;
    public Byte payChannel;
    public Byte billStatus;

    /**
     * Leaves every field null; all values arrive later through the setters or direct field writes.
     */
    public SearchRentalOrdersCommand() {
    }

    public Byte getBillStatus() {
        return billStatus;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getKeyword() {
        return keyword;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getPayChannel() {
        return payChannel;
    }

    public Long getResourceId() {
        return resourceId;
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

    public String getTag1() {
        return tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public String getVendorType() {
        return vendorType;
    }

    public void setBillStatus(Byte billStatus) {
        this.billStatus = billStatus;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPayChannel(Byte payChannel) {
        this.payChannel = payChannel;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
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

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }

    @Override
    public String toString() {
        // Delegates the text form to the JSON helper with this whole object.
        return StringHelper.toJsonString(this);
    }
}

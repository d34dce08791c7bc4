/*
 * Six nullable fields: the resource type id, four Byte codes for pay mode, community limit, page
 * type and invoice entry, and an identify string. Since toString yields the JSON, a field left
 * null reaches the pages as whatever StringHelper.toJsonString writes for null.
 */
package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

/**
 * Settings of one resource booking app entry, handed to the booking pages as JSON.
 */
public class RentalInstanceConfig {
    public Long resourceTypeId;
    public Byte payMode;
    /**
     * Byte flag code; its values are not defined here.
     */
    public Byte limitCommunityFlag;
    public Byte pageType;
    public Byte invoiceEntryFlag;
    /**
     * Kept under the name identify; its content is not checked here.
     */
    public String identify;

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public Byte getPayMode() {
        return payMode;
    }

    public void setPayMode(Byte payMode) {
        this.payMode = payMode;
    }

    public Byte getLimitCommunityFlag() {
        return limitCommunityFlag;
    }

    public void setLimitCommunityFlag(Byte limitCommunityFlag) {
        this.limitCommunityFlag = limitCommunityFlag;
    }

    public Byte getPageType() {
        return pageType;
    }

    public void setPageType(Byte pageType) {
        this.pageType = pageType;
    }

    public Byte getInvoiceEntryFlag() {
        return invoiceEntryFlag;
    }

    public void setInvoiceEntryFlag(Byte invoiceEntryFlag) {
        this.invoiceEntryFlag = invoiceEntryFlag;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Holds the query parameters for a rental bill lookup as a mutable bean. Callers may assign the
 * public fields directly or use the setters. Each field is a nullable wrapper type, so a parameter
 * the caller leaves unset stays null rather than defaulting to zero. Paging is expressed through
 * pageAnchor and pageSize.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class FindRentalBillsCommand {

    /**
     * Byte rather than byte, so that "no status filter" can be told apart from status value 0.
     */
    public Byte billStatus;

    public Long id;

    public Long pageAnchor;

    public Integer pageSize;

    public Long rentalSiteId;

    public String resourceType;

    public Long resourceTypeId;

    /**
     * The no-argument constructor lets serializers create an empty instance before filling its
     * fields.
     */
    public FindRentalBillsCommand() {

    }

    public Byte getBillStatus() {
        return billStatus;
    }

    public Long getId() {
        return id;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setBillStatus(Byte billStatus) {
        this.billStatus = billStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString on this object, so printed output reflects the
        // current field values instead of Object's identity string.
        return StringHelper.toJsonString(this);
    }

}

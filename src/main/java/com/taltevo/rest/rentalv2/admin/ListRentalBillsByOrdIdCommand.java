/*
 * Holds an organization id with a page size and page anchor for a rental bill listing request; the
 * accessors only read or write the public fields.
 */
package com.taltevo.rest.rentalv2.admin;

public class ListRentalBillsByOrdIdCommand {

    /**
     * Boxed, so an unset id stays null.
     */
    public Long organizationId;

    public Integer pageSize;

    public Long pageAnchor;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}

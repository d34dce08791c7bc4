/*
 * Request holder for a paged list of rental orders, filtered by resource type, site, resource type
 * id and organization. Only pageAnchor has a getter, so the other fields are reached through
 * public access or serialisation.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

public class ListRentalOrdersCommand {
    public String resourceType;

    public Long rentalSiteId;

    public Long resourceTypeId;

    /**
     * Cursor for paging; null requests nothing beyond what the handler chooses.
     */
    public Long pageAnchor;

    /**
     * Nullable, and no default size is applied here.
     */
    public Integer pageSize;

    public Long organizationId;

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

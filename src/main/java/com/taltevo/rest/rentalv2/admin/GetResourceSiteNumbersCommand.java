/*
 * Identifies a rental site by id, plus a string resource type, for a request about that site's
 * numbers; both fields are nullable and set through plain accessors.
 */
package com.taltevo.rest.rentalv2.admin;

public class GetResourceSiteNumbersCommand {

    public Long rentalSiteId;

    public String resourceType;

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}

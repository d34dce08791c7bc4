/*
 * Names one rental site, a list of rule ids and a resource type as the input for fetching that
 * site's items and attachments. toString serialises the command through StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class FindRentalSiteItemsAndAttachmentsCommand {
    public Long rentalSiteId;
    @ItemType(Long.class)
    public List<Long> rentalSiteRuleIds;
    public String resourceType;

    public FindRentalSiteItemsAndAttachmentsCommand() {
    }

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public List<Long> getRentalSiteRuleIds() {
        return rentalSiteRuleIds;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public void setRentalSiteRuleIds(List<Long> rentalSiteRuleIds) {
        this.rentalSiteRuleIds = rentalSiteRuleIds;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

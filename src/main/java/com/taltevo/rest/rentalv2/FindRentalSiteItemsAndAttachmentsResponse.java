/*
 * Returns a site's attachment configurations and site items as two independent lists. Either list
 * may be null when it has not been set. toString renders both lists through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.rentalv2.admin.AttachmentConfigDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class FindRentalSiteItemsAndAttachmentsResponse {
    @ItemType(AttachmentConfigDTO.class)
    public List<AttachmentConfigDTO> attachments;

    @ItemType(SiteItemDTO.class)
    public List<SiteItemDTO> siteItems;

    public FindRentalSiteItemsAndAttachmentsResponse() {
    }

    public List<AttachmentConfigDTO> getAttachments() {
        return attachments;
    }

    public List<SiteItemDTO> getSiteItems() {
        return siteItems;
    }

    public void setAttachments(List<AttachmentConfigDTO> attachments) {
        this.attachments = attachments;
    }

    public void setSiteItems(List<SiteItemDTO> siteItems) {
        this.siteItems = siteItems;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

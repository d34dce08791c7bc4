/*
 * Places a FindRentalSiteItemsAndAttachmentsResponse inside the RestResponseBase envelope, exposed
 * through the public field and matching accessors.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindRentalSiteItemsAndAttachmentsRestResponse extends RestResponseBase{
    public FindRentalSiteItemsAndAttachmentsResponse response;

    public FindRentalSiteItemsAndAttachmentsRestResponse() {
    }

    public FindRentalSiteItemsAndAttachmentsResponse getResponse() {
        return response;
    }

    public void setResponse(FindRentalSiteItemsAndAttachmentsResponse response) {
        this.response = response;
    }
}

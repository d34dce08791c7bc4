/*
 * Carries a FindRentalSiteItemsCommandResponse as the payload of a RestResponseBase reply,
 * reachable as a public field or through accessors.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

public class RentalFindRentalSiteItemsRestResponse extends RestResponseBase {
	public FindRentalSiteItemsCommandResponse response;

	public FindRentalSiteItemsCommandResponse getResponse() {
		return response;
	}

	public void setResponse(FindRentalSiteItemsCommandResponse response) {
		this.response = response;
	}
	
}

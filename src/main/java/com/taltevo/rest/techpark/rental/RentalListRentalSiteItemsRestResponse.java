/*
 * Carries a ListRentalSiteItemsCommandResponse as the payload of a RestResponseBase reply,
 * reachable as a public field or through accessors.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

public class RentalListRentalSiteItemsRestResponse extends RestResponseBase {
	public ListRentalSiteItemsCommandResponse response;

	public ListRentalSiteItemsCommandResponse getResponse() {
		return response;
	}

	public void setResponse(ListRentalSiteItemsCommandResponse response) {
		this.response = response;
	}
	
}

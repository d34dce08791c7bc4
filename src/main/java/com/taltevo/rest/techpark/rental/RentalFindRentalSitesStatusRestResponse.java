/*
 * Carries a FindRentalSitesStatusCommandResponse as the payload of a RestResponseBase reply,
 * reachable as a public field or through its accessors.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

public class RentalFindRentalSitesStatusRestResponse extends RestResponseBase {
	public FindRentalSitesStatusCommandResponse response;

	public FindRentalSitesStatusCommandResponse getResponse() {
		return response;
	}

	public void setResponse(FindRentalSitesStatusCommandResponse response) {
		this.response = response;
	}
	
}

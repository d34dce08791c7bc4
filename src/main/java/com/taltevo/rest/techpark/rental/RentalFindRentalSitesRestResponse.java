/*
 * Carries a FindRentalSitesCommandResponse as the payload of a RestResponseBase reply, reachable
 * as a public field or through accessors.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

public class RentalFindRentalSitesRestResponse extends RestResponseBase {
	public FindRentalSitesCommandResponse response;

	public FindRentalSitesCommandResponse getResponse() {
		return response;
	}

	public void setResponse(FindRentalSitesCommandResponse response) {
		this.response = response;
	}
	
}

/*
 * Carries a FindRentalSiteWeekStatusCommandResponse as the payload of a RestResponseBase reply,
 * reachable as a public field or through its accessors.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

public class RentalFindRentalSiteWeekStatusRestResponse extends RestResponseBase {
	public FindRentalSiteWeekStatusCommandResponse response;

	public FindRentalSiteWeekStatusCommandResponse getResponse() {
		return response;
	}

	public void setResponse(FindRentalSiteWeekStatusCommandResponse response) {
		this.response = response;
	}
	
}

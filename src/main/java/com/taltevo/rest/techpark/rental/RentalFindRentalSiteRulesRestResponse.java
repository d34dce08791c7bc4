/*
 * Carries a FindRentalSiteRulesCommandResponse as the payload of a RestResponseBase reply,
 * reachable as a public field or through accessors.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

public class RentalFindRentalSiteRulesRestResponse extends RestResponseBase {
	public FindRentalSiteRulesCommandResponse response;

	public FindRentalSiteRulesCommandResponse getResponse() {
		return response;
	}

	public void setResponse(FindRentalSiteRulesCommandResponse response) {
		this.response = response;
	}
	
}

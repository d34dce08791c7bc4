/*
 * Carries a GetRentalSiteTypeResponse as the payload of a RestResponseBase reply, reachable as a
 * public field or accessors.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

public class RentalGetRentalSiteTypeRestResponse extends RestResponseBase {
	public GetRentalSiteTypeResponse response;

	public GetRentalSiteTypeResponse getResponse() {
		return response;
	}

	public void setResponse(GetRentalSiteTypeResponse response) {
		this.response = response;
	}
	
}

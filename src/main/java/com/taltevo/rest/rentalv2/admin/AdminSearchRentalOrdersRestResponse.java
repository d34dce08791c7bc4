/*
 * Places a SearchRentalOrdersResponse payload into the shared REST response base, stored in a
 * public field with a matching getter and setter.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminSearchRentalOrdersRestResponse extends RestResponseBase {

	public SearchRentalOrdersResponse response;

	public SearchRentalOrdersResponse getResponse() {
		return response;
	}

	public void setResponse(SearchRentalOrdersResponse response) {
		this.response = response;
	}
	
}

/*
 * Places a SearchShopsResponse payload into the shared REST response base, stored in a public
 * field with a matching getter and setter.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminSearchShopsRestResponse extends RestResponseBase {

    public SearchShopsResponse response;

	public SearchShopsResponse getResponse() {
		return response;
	}

	public void setResponse(SearchShopsResponse response) {
		this.response = response;
	}
	
}

/*
 * Wraps a page of admin resource listings, a GetResourceListAdminResponse, in the shared REST
 * response base through a public field and its accessors.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminListResourceAbstractRestResponse extends RestResponseBase {

    public GetResourceListAdminResponse response;

	public GetResourceListAdminResponse getResponse() {
		return response;
	}

	public void setResponse(GetResourceListAdminResponse response) {
		this.response = response;
	}
	
	
}

/*
 * Response wrapper that carries a ListRentalOrdersResponse payload on top of the shared REST
 * response base.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class ListRentalOrdersRestResponse extends RestResponseBase {
	public ListRentalOrdersResponse response;
	public ListRentalOrdersResponse getResponse() {
		return response;
	}

	public void setResponse(ListRentalOrdersResponse response) {
		this.response = response;
	}
}

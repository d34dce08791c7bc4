/*
 * Places a GetUserClosestBillResponse payload on RestResponseBase through a public field and its
 * getter and setter.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class GetUserClosestBillRestResponse extends RestResponseBase {
	public GetUserClosestBillResponse response;

	public GetUserClosestBillResponse getResponse() {
		return response;
	}

	public void setResponse(GetUserClosestBillResponse response) {
		this.response = response;
	}
}

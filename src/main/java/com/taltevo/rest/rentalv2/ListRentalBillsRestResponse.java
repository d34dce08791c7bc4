/*
 * Response wrapper that carries a ListRentalBillsCommandResponse payload on top of the shared REST
 * response base.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class ListRentalBillsRestResponse extends RestResponseBase {
	public ListRentalBillsCommandResponse response;
	public ListRentalBillsCommandResponse getResponse() {
		return response;
	}

	public void setResponse(ListRentalBillsCommandResponse response) {
		this.response = response;
	}
}

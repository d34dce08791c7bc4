/*
 * Carries a ListRentalBillsCommandResponse as the payload of a RestResponseBase reply, reachable
 * as a public field or through accessors.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

public class RentalListRentalBillsRestResponse extends RestResponseBase {
	public ListRentalBillsCommandResponse response;

	public ListRentalBillsCommandResponse getResponse() {
		return response;
	}

	public void setResponse(ListRentalBillsCommandResponse response) {
		this.response = response;
	}
	
}

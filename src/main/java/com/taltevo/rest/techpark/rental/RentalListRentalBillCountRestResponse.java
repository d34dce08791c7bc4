/*
 * Carries a ListRentalBillCountCommandResponse as the payload of a RestResponseBase reply,
 * reachable as a public field or through accessors.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

public class RentalListRentalBillCountRestResponse extends RestResponseBase {
	public ListRentalBillCountCommandResponse response;

	public ListRentalBillCountCommandResponse getResponse() {
		return response;
	}

	public void setResponse(ListRentalBillCountCommandResponse response) {
		this.response = response;
	}
	
}

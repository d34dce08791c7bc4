/*
 * Carries a FindRentalBillsCommandResponse as the payload of a RestResponseBase reply, reachable
 * as a public field or through accessors.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

public class RentalFindRentalBillsRestResponse extends RestResponseBase {
	public FindRentalBillsCommandResponse response;

	public FindRentalBillsCommandResponse getResponse() {
		return response;
	}

	public void setResponse(FindRentalBillsCommandResponse response) {
		this.response = response;
	}
	
}

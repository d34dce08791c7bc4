/*
 * Carries a VerifyRentalBillCommandResponse as the payload of a RestResponseBase reply, reachable
 * as a public field or through accessors.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

public class RentalVerifyServiceRentalBillRestResponse extends RestResponseBase {
	public VerifyRentalBillCommandResponse response;

	public VerifyRentalBillCommandResponse getResponse() {
		return response;
	}

	public void setResponse(VerifyRentalBillCommandResponse response) {
		this.response = response;
	}
	
}

/*
 * Carries a single RentalBillDTO as the payload of a RestResponseBase reply, via public field or
 * accessors.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

public class RentalIncompleteBillRestResponse extends RestResponseBase {
	public RentalBillDTO response;

	public RentalBillDTO getResponse() {
		return response;
	}

	public void setResponse(RentalBillDTO response) {
		this.response = response;
	}
	
}

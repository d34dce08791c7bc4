/*
 * Carries a GetRentalTypeRuleCommandResponse as the payload of a RestResponseBase reply, reachable
 * as a public field or through accessors.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

public class RentalGetRentalTypeRuleRestResponse extends RestResponseBase {
	public GetRentalTypeRuleCommandResponse response;

	public GetRentalTypeRuleCommandResponse getResponse() {
		return response;
	}

	public void setResponse(GetRentalTypeRuleCommandResponse response) {
		this.response = response;
	}
	
}

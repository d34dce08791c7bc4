/*
 * Adds a public response field of type GetFeeOfUserRsoponse to RestResponseBase, with accessors
 * that read and assign it without checks.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.user.GetFeeOfUserRsoponse;
import com.taltevo.rest.RestResponseBase;

public class GetFeeOfUserRestResponse extends RestResponseBase {

	public GetFeeOfUserRsoponse response;

	public GetFeeOfUserRsoponse getResponse() {
		return response;
	}

	public void setResponse(GetFeeOfUserRsoponse response) {
		this.response = response;
	}


}

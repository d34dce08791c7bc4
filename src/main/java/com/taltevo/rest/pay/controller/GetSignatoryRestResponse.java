/*
 * RestResponseBase subclass carrying a GetSignatoryResponse in its public response field, with a
 * getter and setter that read and assign it directly.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.user.GetSignatoryResponse;
import com.taltevo.rest.RestResponseBase;

public class GetSignatoryRestResponse extends RestResponseBase {

	public GetSignatoryResponse response;

	public GetSignatoryResponse getResponse() {
		return response;
	}

	public void setResponse(GetSignatoryResponse response) {
		this.response = response;
	}

}

/*
 * The reply sits in a public field, so a serializer can read it directly or through the getter and
 * setter; both paths see the same reference.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.user.RequestPwdPaymentCommandResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a RequestPwdPaymentCommandResponse in the common RestResponseBase envelope.
 */
public class RequestPwdPaymentRestResponse extends RestResponseBase {

	public RequestPwdPaymentCommandResponse response;

	public RequestPwdPaymentCommandResponse getResponse() {
		return response;
	}

	public void setResponse(RequestPwdPaymentCommandResponse response) {
		this.response = response;
	}

}

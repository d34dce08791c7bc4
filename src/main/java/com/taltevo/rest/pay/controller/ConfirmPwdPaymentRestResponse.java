/*
 * RestResponseBase subclass carrying a RequestConfrimPwdPaymentCommandResponse in its public
 * response field; the accessors read and replace that field with no checks.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.user.RequestConfrimPwdPaymentCommandResponse;
import com.taltevo.rest.RestResponseBase;

public class ConfirmPwdPaymentRestResponse extends RestResponseBase {

	public RequestConfrimPwdPaymentCommandResponse response;

	public RequestConfrimPwdPaymentCommandResponse getResponse() {
		return response;
	}

	public void setResponse(RequestConfrimPwdPaymentCommandResponse response) {
		this.response = response;
	}

}

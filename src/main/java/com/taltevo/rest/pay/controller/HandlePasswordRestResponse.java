/*
 * Holds a HandlePasswordCommandResponse in the public response field of a RestResponseBase
 * subclass, exposed through a plain getter and setter with no checks.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.user.HandlePasswordCommandResponse;
import com.taltevo.rest.RestResponseBase;

public class HandlePasswordRestResponse extends RestResponseBase {

	public HandlePasswordCommandResponse response;

	public HandlePasswordCommandResponse getResponse() {
		return response;
	}

	public void setResponse(HandlePasswordCommandResponse response) {
		this.response = response;
	}

}

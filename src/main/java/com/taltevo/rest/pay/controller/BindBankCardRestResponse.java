/*
 * Response envelope extending RestResponseBase that adds one public response field holding a
 * BindBankCardCommandResponse, readable directly or through its getter and setter.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.user.BindBankCardCommandResponse;
import com.taltevo.rest.RestResponseBase;

public class BindBankCardRestResponse extends RestResponseBase {

	public BindBankCardCommandResponse response;

	public BindBankCardCommandResponse getResponse() {
		return response;
	}

	public void setResponse(BindBankCardCommandResponse response) {
		this.response = response;
	}

	

}

/*
 * Extends RestResponseBase with a single public response slot carrying a
 * ClientOrderCommandResponse, exposed both as a field and through getResponse and setResponse.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.order.ClientOrderCommandResponse;
import com.taltevo.rest.RestResponseBase;

public class ClientConfirmOrderRestResponse extends RestResponseBase {

	public ClientOrderCommandResponse response;

	public ClientOrderCommandResponse getResponse() {
		return response;
	}

	public void setResponse(ClientOrderCommandResponse response) {
		this.response = response;
	}

}

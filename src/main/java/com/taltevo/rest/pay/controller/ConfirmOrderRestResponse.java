/*
 * Wraps an OrderCommandResponse in a RestResponseBase subclass through one public response field
 * plus matching accessors, like the other order responses.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.order.OrderCommandResponse;
import com.taltevo.rest.RestResponseBase;

public class ConfirmOrderRestResponse extends RestResponseBase {

	public OrderCommandResponse response;

	public OrderCommandResponse getResponse() {
		return response;
	}

	public void setResponse(OrderCommandResponse response) {
		this.response = response;
	}

}

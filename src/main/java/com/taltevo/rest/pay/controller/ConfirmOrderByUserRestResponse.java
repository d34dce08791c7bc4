/*
 * RestResponseBase subclass whose only addition is a public OrderCommandResponse field named
 * response, with a plain getter and setter.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.order.OrderCommandResponse;
import com.taltevo.rest.RestResponseBase;

public class ConfirmOrderByUserRestResponse extends RestResponseBase {

	public OrderCommandResponse response;

	public OrderCommandResponse getResponse() {
		return response;
	}

	public void setResponse(OrderCommandResponse response) {
		this.response = response;
	}
}
